package com.syvovik.indaus2016.model;

import com.syvovik.app1.model.Mchdata;

/**
 * Every create method returns a new instance from the no-argument constructor. Nothing is cached,
 * and all fields of the result start null.
 */
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of the classes in package:com.syvovik.indaus2016.model
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Mchdata }
     * 
     */
    public com.syvovik.indaus2016.model.Mchdata createMchdata() {
        return new com.syvovik.indaus2016.model.Mchdata();
    }

    /**
     * Create an instance of {@link Mchdata.Match }
     * 
     */
    public com.syvovik.indaus2016.model.Mchdata.Match createMchdataMatch() {
        // The tm list inside the new Match is created on the first getTm call, not here.
        return new com.syvovik.indaus2016.model.Mchdata.Match();
    }

    /**
     * Create an instance of {@link Mchdata.Match.Mscr }
     * 
     */
    public com.syvovik.indaus2016.model.Mchdata.Match.Mscr createMchdataMatchMscr() {
        return new com.syvovik.indaus2016.model.Mchdata.Match.Mscr();
    }

    /**
     * Create an instance of {@link Mchdata.Match.Mscr.BtTm }
     * 
     */
    public com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm createMchdataMatchMscrBtTm() {
        return new com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm();
    }

    /**
     * Create an instance of {@link Mchdata.Links }
     * 
     */
    public com.syvovik.indaus2016.model.Mchdata.Links createMchdataLinks() {
        return new com.syvovik.indaus2016.model.Mchdata.Links();
    }

    /**
     * Create an instance of {@link Mchdata.Match.State }
     * 
     */
    public com.syvovik.indaus2016.model.Mchdata.Match.State createMchdataMatchState() {
        return new com.syvovik.indaus2016.model.Mchdata.Match.State();
    }

    /**
     * Create an instance of {@link Mchdata.Match.Tm }
     * 
     */
    public com.syvovik.indaus2016.model.Mchdata.Match.Tm createMchdataMatchTm() {
        return new com.syvovik.indaus2016.model.Mchdata.Match.Tm();
    }

    /**
     * Create an instance of {@link Mchdata.Match.Tme }
     * 
     */
    public com.syvovik.indaus2016.model.Mchdata.Match.Tme createMchdataMatchTme() {
        return new com.syvovik.indaus2016.model.Mchdata.Match.Tme();
    }

    /**
     * Create an instance of {@link Mchdata.Match.Mscr.Inngsdetail }
     * 
     */
    public com.syvovik.indaus2016.model.Mchdata.Match.Mscr.Inngsdetail createMchdataMatchMscrInngsdetail() {
        return new com.syvovik.indaus2016.model.Mchdata.Match.Mscr.Inngsdetail();
    }

    /**
     * Create an instance of {@link Mchdata.Match.Mscr.BlgTm }
     * 
     */
    public com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BlgTm createMchdataMatchMscrBlgTm() {
        return new com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BlgTm();
    }

    /**
     * Create an instance of {@link Mchdata.Match.Mscr.BtTm.Inngs }
     * 
     */
    public com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm.Inngs createMchdataMatchMscrBtTmInngs() {
        // This one Inngs factory serves both BtTm and BlgTm, since BlgTm also declares its inngs
        // with this type.
        return new com.syvovik.indaus2016.model.Mchdata.Match.Mscr.BtTm.Inngs();
    }

}
