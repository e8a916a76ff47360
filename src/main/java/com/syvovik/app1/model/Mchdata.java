/*
 * Holds match data as a tree of plain mutable objects. The root has a Links block, a count in
 * nMchs and a list of Match entries. Each Match carries a State, a list of Tm, a Tme and an Mscr
 * block, and Mscr nests Inngsdetail, BtTm and BlgTm. Every field is a boxed type or an object
 * reference, so null marks a value that was never set, and nothing checks that nMchs agrees with
 * the list size. List properties have no setters: their getters create the list on first call, and
 * callers add to the live list they get back.
 */
package com.syvovik.app1.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no behaviour beyond get and set, so any object built from this class starts with every
 * field null.
 */
public class Mchdata {

    /**
     * Unlike the list fields, links is never created on demand, so getLinks returns null until
     * setLinks runs.
     */
    protected Links links;
    /**
     * Stays null until getMatch is first called, so subclasses or same-package code reading the
     * protected field directly must allow for null or go through the getter.
     */
    protected List<Mchdata.Match> match;
    /**
     * A Byte holds -128 to 127, so a larger count cannot be stored here, and the value is kept
     * apart from the size of match.
     */
    protected Byte nMchs;

    public Links getLinks() {
	return links;
    }

    public void setLinks(Links value) {
	this.links = value;
    }

    /**
     * Creates the list on first call and returns that same list afterwards, so items added to the
     * result persist; with no setter, replacing the contents means clear followed by addAll.
     */
    public List<Mchdata.Match> getMatch() {
	if (match == null) {
	    match = new ArrayList<Mchdata.Match>();
	}
	return this.match;
    }

    public Byte getNMchs() {
	return nMchs;
    }

    public void setNMchs(Byte value) {
	this.nMchs = value;
    }

    /**
     * All scalar fields are stored as given, with no parsing or validation; id is an Integer and
     * inngCnt a Byte, so both can be null.
     */
    public static class Match {

	protected Mchdata.Match.State state;
	/**
	 * Null until getTm runs, the same lazy rule as the root's match list.
	 */
	protected List<Mchdata.Match.Tm> tm;
	protected Mchdata.Match.Tme tme;
	protected Mchdata.Match.Mscr mscr;
	protected Integer id;
	protected String type;
	protected String srs;
	protected String mchDesc;
	protected String mnum;
	protected String vcity;
	protected String vcountry;
	protected String grnd;
	/**
	 * As a Byte this is limited to -128 to 127.
	 */
	protected Byte inngCnt;
	protected String datapath;

	public Mchdata.Match.State getState() {
	    return state;
	}

	public void setState(Mchdata.Match.State value) {
	    this.state = value;
	}

	/**
	 * Builds an empty list once and then keeps returning that same list, so additions made by
	 * callers are kept in this Match.
	 */
	public List<Mchdata.Match.Tm> getTm() {
	    if (tm == null) {
		tm = new ArrayList<Mchdata.Match.Tm>();
	    }
	    return this.tm;
	}

	public Mchdata.Match.Tme getTme() {
	    return tme;
	}

	public void setTme(Mchdata.Match.Tme value) {
	    this.tme = value;
	}

	public Mchdata.Match.Mscr getMscr() {
	    return mscr;
	}

	public void setMscr(Mchdata.Match.Mscr value) {
	    this.mscr = value;
	}

	public Integer getId() {
	    return id;
	}

	public void setId(Integer value) {
	    this.id = value;
	}

	public String getType() {
	    return type;
	}

	public void setType(String value) {
	    this.type = value;
	}

	public String getSrs() {
	    return srs;
	}

	public void setSrs(String value) {
	    this.srs = value;
	}

	public String getMchDesc() {
	    return mchDesc;
	}

	public void setMchDesc(String value) {
	    this.mchDesc = value;
	}

	public String getMnum() {
	    return mnum;
	}

	public void setMnum(String value) {
	    this.mnum = value;
	}

	public String getVcity() {
	    return vcity;
	}

	public void setVcity(String value) {
	    this.vcity = value;
	}

	public String getVcountry() {
	    return vcountry;
	}

	public void setVcountry(String value) {
	    this.vcountry = value;
	}

	public String getGrnd() {
	    return grnd;
	}

	public void setGrnd(String value) {
	    this.grnd = value;
	}

	public Byte getInngCnt() {
	    return inngCnt;
	}

	public void setInngCnt(Byte value) {
	    this.inngCnt = value;
	}

	public String getDatapath() {
	    return datapath;
	}

	public void setDatapath(String value) {
	    this.datapath = value;
	}

	/**
	 * All four fields are unparsed strings, so callers must parse them before comparing or
	 * ordering times.
	 */
	public static class Tme {

	    protected String value;
	    protected String dt;
	    protected String stTme;
	    protected String enddt;

	    public String getValue() {
		return value;
	    }

	    public void setValue(String value) {
		this.value = value;
	    }

	    public String getDt() {
		return dt;
	    }

	    public void setDt(String value) {
		this.dt = value;
	    }

	    public String getStTme() {
		return stTme;
	    }

	    public void setStTme(String value) {
		this.stTme = value;
	    }

	    public String getEnddt() {
		return enddt;
	    }

	    public void setEnddt(String value) {
		this.enddt = value;
	    }

	}

	/**
	 * id is an Integer and flag a Byte, and either can be null when unset.
	 */
	public static class Tm {

	    protected String value;
	    protected Integer id;
	    protected String name;
	    protected String sName;
	    protected Byte flag;

	    public String getValue() {
		return value;
	    }

	    public void setValue(String value) {
		this.value = value;
	    }

	    public Integer getId() {
		return id;
	    }

	    public void setId(Integer value) {
		this.id = value;
	    }

	    public String getName() {
		return name;
	    }

	    public void setName(String value) {
		this.name = value;
	    }

	    public String getSName() {
		return sName;
	    }

	    public void setSName(String value) {
		this.sName = value;
	    }

	    public Byte getFlag() {
		return flag;
	    }

	    public void setFlag(Byte value) {
		this.flag = value;
	    }

	}

	/**
	 * Seven string fields, none validated; the accessors for tw are named getTW and setTW, not
	 * getTw.
	 */
	public static class State {

	    protected String value;
	    protected String mchState;
	    protected String status;
	    protected String tw;
	    protected String decisn;
	    protected String addnStatus;
	    protected String splStatus;

	    public String getValue() {
		return value;
	    }

	    public void setValue(String value) {
		this.value = value;
	    }

	    public String getMchState() {
		return mchState;
	    }

	    public void setMchState(String value) {
		this.mchState = value;
	    }

	    public String getStatus() {
		return status;
	    }

	    public void setStatus(String value) {
		this.status = value;
	    }

	    public String getTW() {
		return tw;
	    }

	    public void setTW(String value) {
		this.tw = value;
	    }

	    public String getDecisn() {
		return decisn;
	    }

	    public void setDecisn(String value) {
		this.decisn = value;
	    }

	    public String getAddnStatus() {
		return addnStatus;
	    }

	    public void setAddnStatus(String value) {
		this.addnStatus = value;
	    }

	    public String getSplStatus() {
		return splStatus;
	    }

	    public void setSplStatus(String value) {
		this.splStatus = value;
	    }

	}

	/**
	 * None of the three blocks is created on demand, so a chain such as getBtTm().getInngs() needs
	 * a null check at each step.
	 */
	public static class Mscr {

	    protected Mscr.Inngsdetail inngsdetail;
	    protected Mscr.BtTm btTm;
	    protected Mscr.BlgTm blgTm;

	    public Mscr.Inngsdetail getInngsdetail() {
		return inngsdetail;
	    }

	    public void setInngsdetail(Mscr.Inngsdetail value) {
		this.inngsdetail = value;
	    }

	    public Mscr.BtTm getBtTm() {
		return btTm;
	    }

	    public void setBtTm(Mscr.BtTm value) {
		this.btTm = value;
	    }

	    public Mscr.BlgTm getBlgTm() {
		return blgTm;
	    }

	    public void setBlgTm(Mscr.BlgTm value) {
		this.blgTm = value;
	    }

	    public static class Inngsdetail {

		protected String value;
		/**
		 * These three values are 32-bit floats, so a decimal such as 12.3 is stored only
		 * approximately and sums can drift in the last digits.
		 */
		protected Float noofovers;
		protected Float rrr;
		protected Float crr;
		protected String cprtshp;

		public String getValue() {
		    return value;
		}

		public void setValue(String value) {
		    this.value = value;
		}

		public Float getNoofovers() {
		    return noofovers;
		}

		public void setNoofovers(Float value) {
		    this.noofovers = value;
		}

		public Float getRrr() {
		    return rrr;
		}

		public void setRrr(Float value) {
		    this.rrr = value;
		}

		public Float getCrr() {
		    return crr;
		}

		public void setCrr(Float value) {
		    this.crr = value;
		}

		public String getCprtshp() {
		    return cprtshp;
		}

		public void setCprtshp(String value) {
		    this.cprtshp = value;
		}

	    }

	    /**
	     * Groups one Inngs with an Integer id and an sName string.
	     */
	    public static class BtTm {

		protected Mscr.BtTm.Inngs inngs;
		protected Integer id;
		protected String sName;

		public Mscr.BtTm.Inngs getInngs() {
		    return inngs;
		}

		public void setInngs(Mscr.BtTm.Inngs value) {
		    this.inngs = value;
		}

		public Integer getId() {
		    return id;
		}

		public void setId(Integer value) {
		    this.id = value;
		}

		public String getSName() {
		    return sName;
		}

		public void setSName(String value) {
		    this.sName = value;
		}

		/**
		 * r and wkts are Integers, ovrs a Float, and decl and followOn Bytes; every one of them
		 * stays null until set.
		 */
		public static class Inngs {

		    protected String value;
		    protected Byte decl;
		    protected String desc;
		    protected Byte followOn;
		    protected Integer r;
		    protected Float ovrs;
		    protected Integer wkts;

		    public String getValue() {
			return value;
		    }

		    public void setValue(String value) {
			this.value = value;
		    }

		    public String getDesc() {
			return desc;
		    }

		    public void setDesc(String value) {
			this.desc = value;
		    }

		    public Byte getDecl() {
			return decl;
		    }

		    public void setDecl(Byte value) {
			this.decl = value;
		    }

		    public Byte getFollowOn() {
			return followOn;
		    }

		    public void setFollowOn(Byte value) {
			this.followOn = value;
		    }

		    public Integer getR() {
			return r;
		    }

		    public void setR(Integer value) {
			this.r = value;
		    }

		    public Float getOvrs() {
			return ovrs;
		    }

		    public void setOvrs(Float value) {
			this.ovrs = value;
		    }

		    public Integer getWkts() {
			return wkts;
		    }

		    public void setWkts(Integer value) {
			this.wkts = value;
		    }

		}

	    }

	    public static class BlgTm {

		/**
		 * Reuses the BtTm.Inngs type rather than declaring its own, so code written for one side's
		 * Inngs works unchanged on the other.
		 */
		protected Mscr.BtTm.Inngs inngs;
		protected Integer id;
		protected String sName;

		public Mscr.BtTm.Inngs getInngs() {
		    return inngs;
		}

		public void setInngs(Mscr.BtTm.Inngs value) {
		    this.inngs = value;
		}

		public Integer getId() {
		    return id;
		}

		public void setId(Integer value) {
		    this.id = value;
		}

		public String getSName() {
		    return sName;
		}

		public void setSName(String value) {
		    this.sName = value;
		}

	    }

	}

    }

    /**
     * Two string fields; the accessors for fUrlBase are named getFUrlBase and setFUrlBase.
     */
    public static class Links {

	protected String value;
	protected String fUrlBase;

	public String getValue() {
	    return value;
	}

	public void setValue(String value) {
	    this.value = value;
	}

	public String getFUrlBase() {
	    return fUrlBase;
	}

	public void setFUrlBase(String value) {
	    this.fUrlBase = value;
	}

    }

}
