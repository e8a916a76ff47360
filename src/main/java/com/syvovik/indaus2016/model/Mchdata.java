package com.syvovik.indaus2016.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level holder for a links block, a list of Match entries and a count. Every field starts
 * null, and no method here checks a value or ties one field to another.
 */
public class Mchdata {


    /**
     * Stays null until setLinks is called. Unlike match, nothing creates it on demand.
     */
    protected Links links;
    /**
     * Left null until the first getMatch call, so code in this class should go through getMatch
     * rather than read the field directly.
     */
    protected List<com.syvovik.indaus2016.model.Mchdata.Match> match;
    /**
     * Boxed so an unset count (null) stays distinct from zero. A Byte holds only -128 to 127, so a
     * count of 128 cannot be stored. Nothing here keeps it equal to getMatch().size().
     */
    protected Byte nMchs;

    /**
     * Gets the value of the links property.
     * 
     * @return
     *     possible object is
     *     {@link Links }
     *     
     */
    public Links getLinks() {
        // Returns null if setLinks was never called or was last called with null.
        return links;
    }

    /**
     * Sets the value of the links property.
     * 
     * @param value
     *     allowed object is
     *     {@link Links }
     *     
     */
    public void setLinks(Links value) {
        // Keeps the given reference, so later edits to that Links object are seen through this
        // one. Passing null clears the field.
        this.links = value;
    }

    /**
     * Gets the value of the match property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the match property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMatch().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.syvovik.indaus2016.model.Mchdata.Match }
     * 
     * 
     */
    public List<com.syvovik.indaus2016.model.Mchdata.Match> getMatch() {
        // Creating the list on first use means this getter never returns null, and every later
        // call gets the same list. The check and the assignment are not atomic, so a first call
        // made from two threads at once needs outside locking.
        if (match == null) {
            // An ArrayList keeps insertion order and accepts duplicates and null entries. Nothing
            // here filters what callers add.
            match = new ArrayList<com.syvovik.indaus2016.model.Mchdata.Match>();
        }
        return this.match;
    }

    /**
     * Gets the value of the nMchs property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getNMchs() {
        // Null when never set. Auto-unboxing the result into a byte then throws
        // NullPointerException.
        return nMchs;
    }

    /**
     * Sets the value of the nMchs property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setNMchs(Byte value) {
        // Null is accepted and clears the count.
        this.nMchs = value;
    }


    /**
     * Two independent strings. Either may be null, and neither is read or checked anywhere in this
     * class.
     */
    public static class Links {

        protected String value;
        /**
         * Reached through getFUrlBase and setFUrlBase. With two leading capitals in the accessor
         * name, bean introspection reports the property as "FUrlBase", not "fUrlBase".
         */
        protected String fUrlBase;

        /**
         * Gets the value of the value property.
         * 
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Gets the value of the fUrlBase property.
         * 
         */
        public String getFUrlBase() {
            return fUrlBase;
        }

        /**
         * Sets the value of the fUrlBase property.
         * 
         */
        public void setFUrlBase(String value) {
            this.fUrlBase = value;
        }

    }


    /**
     * One entry of the match list. Scalars are boxed, so each may be null. The nested state, tme
     * and mscr stay null until set, while tm is created on demand.
     */
    public static class Match {

        /**
         * Integer here, while Tm.id is a Short and BtTm.id and BlgTm.id are Bytes. Boxed values of
         * different types are never equal: Integer.valueOf(5).equals(Short.valueOf((short) 5)) is
         * false, so compare them as int.
         */
        protected Integer id;
        protected String type;
        protected String srs;
        protected String mchDesc;
        protected String mnum;
        protected String vcity;
        protected String vcountry;
        protected String grnd;
        /**
         * Byte range is -128 to 127. Callers that unbox it must handle null first.
         */
        protected Byte inngCnt;
        /**
         * Plain string. Nothing here checks or resolves it.
         */
        protected String datapath;
        /**
         * Null until setState is called, so callers must check it before reading any State field.
         */
        protected com.syvovik.indaus2016.model.Mchdata.Match.State state;
        /**
         * Same on-demand pattern as match: null until getTm first runs.
         */
        protected List<com.syvovik.indaus2016.model.Mchdata.Match.Tm> tm;
        protected com.syvovik.indaus2016.model.Mchdata.Match.Tme tme;
        protected com.syvovik.indaus2016.model.Mchdata.Match.Mscr mscr;

        /**
         * Gets the value of the state property.
         * 
         * @return
         *     possible object is
         *     {@link com.syvovik.indaus2016.model.Mchdata.Match.State }
         *     
         */
        public com.syvovik.indaus2016.model.Mchdata.Match.State getState() {
            return state;
        }

        /**
         * Sets the value of the state property.
         * 
         * @param value
         *     allowed object is
         *     {@link com.syvovik.indaus2016.model.Mchdata.Match.State }
         *     
         */
        public void setState(com.syvovik.indaus2016.model.Mchdata.Match.State value) {
            this.state = value;
        }

        /**
         * Gets the value of the tm property.
         * 
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside this object.
         * This is why there is not a <CODE>set</CODE> method for the tm property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getTm().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link com.syvovik.indaus2016.model.Mchdata.Match.Tm }
         * 
         * 
         */
        public List<com.syvovik.indaus2016.model.Mchdata.Match.Tm> getTm() {
            // Ensures getTm never returns null. As with getMatch, a first call from several
            // threads needs outside locking.
            if (tm == null) {
                tm = new ArrayList<com.syvovik.indaus2016.model.Mchdata.Match.Tm>();
            }
            return this.tm;
        }

        /**
         * Gets the value of the tme property.
         * 
         * @return
         *     possible object is
         *     {@link com.syvovik.indaus2016.model.Mchdata.Match.Tme }
         *     
         */
        public com.syvovik.indaus2016.model.Mchdata.Match.Tme getTme() {
            // Null until setTme is called.
            return tme;
        }

        /**
         * Sets the value of the tme property.
         * 
         * @param value
         *     allowed object is
         *     {@link com.syvovik.indaus2016.model.Mchdata.Match.Tme }
         *     
         */
        public void setTme(com.syvovik.indaus2016.model.Mchdata.Match.Tme value) {
            this.tme = value;
        }

        /**
         * Gets the value of the mscr property.
         * 
         * @return
         *     possible object is
         *     {@link com.syvovik.indaus2016.model.Mchdata.Match.Mscr }
         *     
         */
        public com.syvovik.indaus2016.model.Mchdata.Match.Mscr getMscr() {
            // Null until setMscr is called. Reaching into its parts needs a null check at each
            // level, because inngsdetail, btTm and blgTm are set independently.
            return mscr;
        }

        /**
         * Sets the value of the mscr property.
         * 
         * @param value
         *     allowed object is
         *     {@link com.syvovik.indaus2016.model.Mchdata.Match.Mscr }
         *     
         */
        public void setMscr(com.syvovik.indaus2016.model.Mchdata.Match.Mscr value) {
            this.mscr = value;
        }

        /**
         * Gets the value of the id property.
         * 
         * @return
         *     possible object is
         *     {@link Integer }
         *     
         */
        public Integer getId() {
            // Null when the id was never set.
            return id;
        }

        /**
         * Sets the value of the id property.
         * 
         * @param value
         *     allowed object is
         *     {@link Integer }
         *     
         */
        public void setId(Integer value) {
            this.id = value;
        }

        /**
         * Gets the value of the type property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getType() {
            return type;
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setType(String value) {
            this.type = value;
        }

        /**
         * Gets the value of the srs property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSrs() {
            return srs;
        }

        /**
         * Sets the value of the srs property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSrs(String value) {
            this.srs = value;
        }

        /**
         * Gets the value of the mchDesc property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMchDesc() {
            return mchDesc;
        }

        /**
         * Sets the value of the mchDesc property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMchDesc(String value) {
            this.mchDesc = value;
        }

        /**
         * Gets the value of the mnum property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMnum() {
            return mnum;
        }

        /**
         * Sets the value of the mnum property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMnum(String value) {
            this.mnum = value;
        }

        /**
         * Gets the value of the vcity property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getVcity() {
            return vcity;
        }

        /**
         * Sets the value of the vcity property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setVcity(String value) {
            this.vcity = value;
        }

        /**
         * Gets the value of the vcountry property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getVcountry() {
            return vcountry;
        }

        /**
         * Sets the value of the vcountry property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setVcountry(String value) {
            this.vcountry = value;
        }

        /**
         * Gets the value of the grnd property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getGrnd() {
            return grnd;
        }

        /**
         * Sets the value of the grnd property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setGrnd(String value) {
            this.grnd = value;
        }

        /**
         * Gets the value of the inngCnt property.
         * 
         * @return
         *     possible object is
         *     {@link Byte }
         *     
         */
        public Byte getInngCnt() {
            // Returns null when unset. Unboxing it to byte would then throw.
            return inngCnt;
        }

        /**
         * Sets the value of the inngCnt property.
         * 
         * @param value
         *     allowed object is
         *     {@link Byte }
         *     
         */
        public void setInngCnt(Byte value) {
            this.inngCnt = value;
        }

        /**
         * Gets the value of the datapath property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDatapath() {
            return datapath;
        }

        /**
         * Sets the value of the datapath property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDatapath(String value) {
            this.datapath = value;
        }


        /**
         * Groups three independent parts. Any of them may be null while the others are set.
         */
        public static class Mscr {

            protected com.syvovik.indaus2016.model.Mchdata.Match.Mscr.Inngsdetail inngsdetail;
            protected com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm btTm;
            protected com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BlgTm blgTm;

            /**
             * Gets the value of the inngsdetail property.
             * 
             * @return
             *     possible object is
             *     {@link com.syvovik.indaus2016.model.Mchdata.Match.Mscr.Inngsdetail }
             *     
             */
            public com.syvovik.indaus2016.model.Mchdata.Match.Mscr.Inngsdetail getInngsdetail() {
                return inngsdetail;
            }

            /**
             * Sets the value of the inngsdetail property.
             * 
             * @param value
             *     allowed object is
             *     {@link com.syvovik.indaus2016.model.Mchdata.Match.Mscr.Inngsdetail }
             *     
             */
            public void setInngsdetail(com.syvovik.indaus2016.model.Mchdata.Match.Mscr.Inngsdetail value) {
                this.inngsdetail = value;
            }

            /**
             * Gets the value of the btTm property.
             * 
             * @return
             *     possible object is
             *     {@link com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm }
             *     
             */
            public com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm getBtTm() {
                return btTm;
            }

            /**
             * Sets the value of the btTm property.
             * 
             * @param value
             *     allowed object is
             *     {@link com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm }
             *     
             */
            public void setBtTm(com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm value) {
                this.btTm = value;
            }

            /**
             * Gets the value of the blgTm property.
             * 
             * @return
             *     possible object is
             *     {@link com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BlgTm }
             *     
             */
            public com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BlgTm getBlgTm() {
                return blgTm;
            }

            /**
             * Sets the value of the blgTm property.
             * 
             * @param value
             *     allowed object is
             *     {@link com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BlgTm }
             *     
             */
            public void setBlgTm(com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BlgTm value) {
                this.blgTm = value;
            }


            /**
             * Has the same three fields as BtTm, but inngs is declared with BtTm.Inngs. A change
             * to that class therefore changes both sides.
             */
            public static class BlgTm {

                /**
                 * One Inngs object can be set on both a BtTm and a BlgTm. Because the setters keep
                 * references, an edit made through one is seen through the other.
                 */
                protected com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm.Inngs inngs;
                /**
                 * Byte range is -128 to 127, so a larger id cannot be stored here.
                 */
                protected Byte id;
                protected String sName;

                /**
                 * Gets the value of the inngs property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm.Inngs }
                 *     
                 */
                public com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm.Inngs getInngs() {
                    return inngs;
                }

                /**
                 * Sets the value of the inngs property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm.Inngs }
                 *     
                 */
                public void setInngs(com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm.Inngs value) {
                    this.inngs = value;
                }

                /**
                 * Gets the value of the id property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link Byte }
                 *     
                 */
                public Byte getId() {
                    return id;
                }

                /**
                 * Sets the value of the id property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link Byte }
                 *     
                 */
                public void setId(Byte value) {
                    this.id = value;
                }

                /**
                 * Gets the value of the sName property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getSName() {
                    return sName;
                }

                /**
                 * Sets the value of the sName property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setSName(String value) {
                    this.sName = value;
                }

            }


            /**
             * Holds inngs, id and sName, and owns the Inngs type that BlgTm reuses.
             */
            public static class BtTm {

                protected com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm.Inngs inngs;
                protected Byte id;
                protected String sName;

                /**
                 * Gets the value of the inngs property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm.Inngs }
                 *     
                 */
                public com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm.Inngs getInngs() {
                    return inngs;
                }

                /**
                 * Sets the value of the inngs property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm.Inngs }
                 *     
                 */
                public void setInngs(com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm.Inngs value) {
                    this.inngs = value;
                }

                /**
                 * Gets the value of the id property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link Byte }
                 *     
                 */
                public Byte getId() {
                    return id;
                }

                /**
                 * Sets the value of the id property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link Byte }
                 *     
                 */
                public void setId(Byte value) {
                    this.id = value;
                }

                /**
                 * Gets the value of the sName property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getSName() {
                    return sName;
                }

                /**
                 * Sets the value of the sName property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setSName(String value) {
                    this.sName = value;
                }


                /**
                 * Used by both BtTm and BlgTm. All numeric fields are boxed, so an unset value is
                 * null, not zero.
                 */
                public static class Inngs {

                    protected String value;
                    protected String desc;
                    /**
                     * decl and followOn are Bytes. No meaning or range is set here beyond -128 to
                     * 127.
                     */
                    protected Byte decl;
                    protected Byte followOn;
                    /**
                     * Integer, so zero and unset stay distinct. Check for null before any
                     * arithmetic.
                     */
                    protected Integer r;
                    /**
                     * A Float holds the nearest binary value, so 0.1f is stored as about
                     * 0.10000000149 and (double) 0.1f == 0.1 is false. Compare with a tolerance
                     * rather than ==, and format the value before showing it.
                     */
                    protected Float ovrs;
                    protected Integer wkts;

                    /**
                     * Gets the value of the value property.
                     * 
                     */
                    public String getValue() {
                        return value;
                    }

                    /**
                     * Sets the value of the value property.
                     * 
                     */
                    public void setValue(String value) {
                        this.value = value;
                    }

                    /**
                     * Gets the value of the desc property.
                     * 
                     */
                    public String getDesc() {
                        return desc;
                    }

                    /**
                     * Sets the value of the desc property.
                     * 
                     */
                    public void setDesc(String value) {
                        this.desc = value;
                    }

                    /**
                     * Gets the value of the decl property.
                     * 
                     */
                    public Byte getDecl() {
                        return decl;
                    }

                    /**
                     * Sets the value of the decl property.
                     * 
                     */
                    public void setDecl(Byte value) {
                        this.decl = value;
                    }

                    /**
                     * Gets the value of the followOn property.
                     * 
                     */
                    public Byte getFollowOn() {
                        return followOn;
                    }

                    /**
                     * Sets the value of the followOn property.
                     * 
                     */
                    public void setFollowOn(Byte value) {
                        this.followOn = value;
                    }

                    /**
                     * Gets the value of the r property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link Integer }
                     *     
                     */
                    public Integer getR() {
                        return r;
                    }

                    /**
                     * Sets the value of the r property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link Integer }
                     *     
                     */
                    public void setR(Integer value) {
                        this.r = value;
                    }

                    /**
                     * Gets the value of the ovrs property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link Float }
                     *     
                     */
                    public Float getOvrs() {
                        return ovrs;
                    }

                    /**
                     * Sets the value of the ovrs property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link Float }
                     *     
                     */
                    public void setOvrs(Float value) {
                        this.ovrs = value;
                    }

                    /**
                     * Gets the value of the wkts property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link Integer }
                     *     
                     */
                    public Integer getWkts() {
                        return wkts;
                    }

                    /**
                     * Sets the value of the wkts property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link Integer }
                     *     
                     */
                    public void setWkts(Integer value) {
                        this.wkts = value;
                    }

                }

            }


            /**
             * Holds one string value, three Floats and cprtshp. All are independent and any may be
             * null.
             */
            public static class Inngsdetail {

                protected String value;
                /**
                 * The same float rounding as Inngs.ovrs applies to noofovers, rrr and crr. For
                 * example, 7.3f widens to about 7.30000019 as a double.
                 */
                protected Float noofovers;
                protected Float rrr;
                protected Float crr;
                protected String cprtshp;

                /**
                 * Gets the value of the value property.
                 * 
                 */
                public String getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 */
                public void setValue(String value) {
                    this.value = value;
                }

                /**
                 * Gets the value of the noofovers property.
                 * 
                 */
                public Float getNoofovers() {
                    return noofovers;
                }

                /**
                 * Sets the value of the noofovers property.
                 * 
                 */
                public void setNoofovers(Float value) {
                    this.noofovers = value;
                }

                /**
                 * Gets the value of the rrr property.
                 * 
                 */
                public Float getRrr() {
                    return rrr;
                }

                /**
                 * Sets the value of the rrr property.
                 * 
                 */
                public void setRrr(Float value) {
                    this.rrr = value;
                }

                /**
                 * Gets the value of the crr property.
                 * 
                 */
                public Float getCrr() {
                    return crr;
                }

                /**
                 * Sets the value of the crr property.
                 * 
                 */
                public void setCrr(Float value) {
                    this.crr = value;
                }

                /**
                 * Gets the value of the cprtshp property.
                 * 
                 */
                public String getCprtshp() {
                    return cprtshp;
                }

                /**
                 * Sets the value of the cprtshp property.
                 * 
                 */
                public void setCprtshp(String value) {
                    this.cprtshp = value;
                }

            }

        }


        /**
         * All fields are plain strings. No set of allowed values is defined or checked here.
         */
        public static class State {

            protected String value;
            protected String mchState;
            protected String status;
            /**
             * Reached through getTW and setTW, so bean introspection names this property "TW", not
             * "tw".
             */
            protected String tw;
            protected String decisn;
            protected String addnStatus;
            protected String splStatus;

            /**
             * Gets the value of the value property.
             * 
             */
            public String getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             * 
             */
            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Gets the value of the mchState property.
             * 
             */
            public String getMchState() {
                return mchState;
            }

            /**
             * Sets the value of the mchState property.
             * 
             */
            public void setMchState(String value) {
                this.mchState = value;
            }

            /**
             * Gets the value of the status property.
             * 
             */
            public String getStatus() {
                return status;
            }

            /**
             * Sets the value of the status property.
             * 
             */
            public void setStatus(String value) {
                this.status = value;
            }

            /**
             * Gets the value of the tw property.
             * 
             */
            public String getTW() {
                return tw;
            }

            /**
             * Sets the value of the tw property.
             * 
             */
            public void setTW(String value) {
                this.tw = value;
            }

            /**
             * Gets the value of the decisn property.
             * 
             */
            public String getDecisn() {
                return decisn;
            }

            /**
             * Sets the value of the decisn property.
             * 
             */
            public void setDecisn(String value) {
                this.decisn = value;
            }

            /**
             * Gets the value of the addnStatus property.
             * 
             */
            public String getAddnStatus() {
                return addnStatus;
            }

            /**
             * Sets the value of the addnStatus property.
             * 
             */
            public void setAddnStatus(String value) {
                this.addnStatus = value;
            }

            /**
             * Gets the value of the splStatus property.
             * 
             */
            public String getSplStatus() {
                return splStatus;
            }

            /**
             * Sets the value of the splStatus property.
             * 
             */
            public void setSplStatus(String value) {
                this.splStatus = value;
            }

        }


        /**
         * One entry of a Match's tm list. Every field may be null.
         */
        public static class Tm {

            /**
             * Short holds -32768 to 32767, so an id beyond that cannot be stored.
             */
            protected Short id;
            protected String name;
            protected String sName;
            /**
             * Byte, so null means unset. No values are defined here.
             */
            protected Byte flag;
            protected String value;

            /**
             * Gets the value of the value property.
             * 
             */
            public String getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             * 
             */
            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Gets the value of the id property.
             * 
             * @return
             *     possible object is
             *     {@link Short }
             *     
             */
            public Short getId() {
                return id;
            }

            /**
             * Sets the value of the id property.
             * 
             * @param value
             *     allowed object is
             *     {@link Short }
             *     
             */
            public void setId(Short value) {
                this.id = value;
            }

            /**
             * Gets the value of the name property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getName() {
                return name;
            }

            /**
             * Sets the value of the name property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setName(String value) {
                this.name = value;
            }

            /**
             * Gets the value of the sName property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getSName() {
                return sName;
            }

            /**
             * Sets the value of the sName property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setSName(String value) {
                this.sName = value;
            }

            /**
             * Gets the value of the flag property.
             * 
             * @return
             *     possible object is
             *     {@link Byte }
             *     
             */
            public Byte getFlag() {
                return flag;
            }

            /**
             * Sets the value of the flag property.
             * 
             * @param value
             *     allowed object is
             *     {@link Byte }
             *     
             */
            public void setFlag(Byte value) {
                this.flag = value;
            }

        }


        /**
         * Dates and times are kept as strings, and nothing parses or checks their format.
         * Comparing two of them compares text, not time.
         */
        public static class Tme {

            protected String value;
            protected String dt;
            protected String stTme;
            /**
             * May be null while dt is set. Nothing here requires the two together.
             */
            protected String enddt;

            /**
             * Gets the value of the value property.
             * 
             */
            public String getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             * 
             */
            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Gets the value of the dt property.
             * 
             */
            public String getDt() {
                return dt;
            }

            /**
             * Sets the value of the dt property.
             * 
             */
            public void setDt(String value) {
                this.dt = value;
            }

            /**
             * Gets the value of the stTme property.
             * 
             */
            public String getStTme() {
                return stTme;
            }

            /**
             * Sets the value of the stTme property.
             * 
             */
            public void setStTme(String value) {
                this.stTme = value;
            }

            /**
             * Gets the value of the enddt property.
             * 
             */
            public String getEnddt() {
                return enddt;
            }

            /**
             * Sets the value of the enddt property.
             * 
             */
            public void setEnddt(String value) {
                this.enddt = value;
            }

        }

    }

}
