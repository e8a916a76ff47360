/*
 * Builds an empty instance of each Mchdata node type, one method per class, each returning a new
 * object with every field null. The factory keeps no state, so one instance can be shared freely.
 */
package com.syvovik.app1.model;

public class ObjectFactory {

    public Mchdata createMchdata() {
	return new Mchdata();
    }

    public Mchdata.Match createMchdataMatch() {
	return new Mchdata.Match();
    }

    public Mchdata.Match.Mscr createMchdataMatchMscr() {
	return new Mchdata.Match.Mscr();
    }

    public Mchdata.Match.Mscr.BtTm createMchdataMatchMscrBtTm() {
	return new Mchdata.Match.Mscr.BtTm();
    }

    public Mchdata.Links createMchdataLinks() {
	return new Mchdata.Links();
    }

    public Mchdata.Match.State createMchdataMatchState() {
	return new Mchdata.Match.State();
    }

    public Mchdata.Match.Tm createMchdataMatchTm() {
	return new Mchdata.Match.Tm();
    }

    public Mchdata.Match.Tme createMchdataMatchTme() {
	return new Mchdata.Match.Tme();
    }

    public Mchdata.Match.Mscr.Inngsdetail createMchdataMatchMscrInngsdetail() {
	return new Mchdata.Match.Mscr.Inngsdetail();
    }

    public Mchdata.Match.Mscr.BlgTm createMchdataMatchMscrBlgTm() {
	return new Mchdata.Match.Mscr.BlgTm();
    }

    /**
     * Serves both BtTm and BlgTm, since both hold this same Inngs type.
     */
    public Mchdata.Match.Mscr.BtTm.Inngs createMchdataMatchMscrBtTmInngs() {
	return new Mchdata.Match.Mscr.BtTm.Inngs();
    }

}
