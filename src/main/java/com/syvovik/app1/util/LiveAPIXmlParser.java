/*
 * SAX handler that pulls one live match, chosen by the id given to the constructor, out of an XML
 * feed of match elements. startElement creates a Match when a match element's id attribute equals
 * that id. While that match is current, it fills the state, scoreboard, innings details and
 * batting and bowling teams from the attributes of nested elements. endElement attaches the last
 * innings parsed to a team when that team's element closes. Results live in instance fields that
 * startDocument resets only in part, so one instance suits one parse, and getMatch reads the
 * result afterwards.
 */
package com.syvovik.app1.util;

import com.syvovik.app1.model.Mchdata;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LiveAPIXmlParser extends DefaultHandler {

	List<Mchdata.Match> list = null;
	Mchdata.Match.Mscr mscr = null;
	Mchdata.Match.Mscr.Inngsdetail inngsdetail = null;
	Mchdata.Match.Mscr.BtTm btTm = null;
	Mchdata.Match.Mscr.BlgTm blgTm = null;
	Mchdata.Match.Mscr.BtTm.Inngs inngs = null;
	Mchdata.Match.Mscr.BtTm.Inngs blgTmInngs = null;
	Mchdata.Match.State state = null;
	Mchdata.Match match = null;
	StringBuilder builder;
	private String id;
	private String idStr = "";

	public LiveAPIXmlParser(String id) {
		this.id = id;
	}

	/**
	 * Null when no match element carried the requested id.
	 */
	public Mchdata.Match getMatch() {
		return match;
	}

	@Override
	public void startDocument()
	throws SAXException {
		// when the document is started
		list = new ArrayList<Mchdata.Match>();
	}

	@Override
	public void startElement(String uri, String localName,
	String qName, 
	Attributes attributes) throws SAXException {
		builder = new StringBuilder();


		if (qName.equals("match")) {
			// idStr changes at every match element, so once a later match with another id starts,
			// the block below stops filling the chosen match.
			idStr = attributes.getValue("id");
			if (id.equals(idStr)) {
				match = new Mchdata.Match();
				match.setId(Integer.parseInt(attributes.getValue("id")));
				match.setSrs(attributes.getValue("srs"));
				match.setType(attributes.getValue("type"));
				match.setMchDesc(attributes.getValue("mchDesc"));
				match.setMnum(attributes.getValue("mnum"));
				// A missing or non-numeric id or inngCnt attribute throws NumberFormatException
				// here, which aborts the whole parse.
				match.setInngCnt(Byte.parseByte(attributes.getValue("inngCnt")));
			}

		}
		if ((match != null) && (id.equals(idStr))) {


			// The null checks mean only the first state, mscr, btTm and blgTm of the match are
			// taken; repeats are ignored.
			if ((state == null) && (qName.equals("state"))) {
				state = new Mchdata.Match.State();
				state.setMchState(attributes.getValue("mchState"));
				state.setStatus(attributes.getValue("status"));
				state.setTW(attributes.getValue("TW"));
				state.setDecisn(attributes.getValue("decisn"));
				match.setState(state);

			}

			if((mscr == null) && (qName.equals("mscr"))) {
				mscr = new Mchdata.Match.Mscr();
				match.setMscr(mscr);
			}
			if (qName.equals("inngsdetail")) {

				Mchdata.Match.Mscr.Inngsdetail inngsdetail = new Mchdata.Match.Mscr.Inngsdetail();
				// Float.parseFloat throws NullPointerException when the attribute is absent, and
				// NumberFormatException when it is not numeric.
				inngsdetail.setNoofovers(Float.parseFloat(attributes.getValue("noofovers")));
				inngsdetail.setRrr(Float.parseFloat(attributes.getValue("rrr")));
				inngsdetail.setCrr(Float.parseFloat(attributes.getValue("crr")));
				// mscr is non-null here only if an mscr element came earlier in this match;
				// otherwise this call throws NullPointerException.
				mscr.setInngsdetail(inngsdetail);
			}
			if((btTm == null) && (qName.equals("btTm"))) {
				btTm = new Mchdata.Match.Mscr.BtTm();
				btTm.setId(Integer.parseInt(attributes.getValue("id")));
				btTm.setSName(attributes.getValue("sName"));
				mscr.setBtTm(btTm);
			}
			if ((blgTm == null) && (qName.equals("blgTm"))) {
				blgTm = new Mchdata.Match.Mscr.BlgTm();
				blgTm.setId(Integer.parseInt(attributes.getValue("id")));
				blgTm.setSName(attributes.getValue("sName"));
				mscr.setBlgTm(blgTm);
			}
			// inngs holds only the most recent Inngs element and is handed over when btTm or blgTm
			// ends. If only btTm contains innings, blgTm still receives that same object when it
			// closes, because inngs is not cleared.
			if (qName.equals("Inngs")) {
				inngs = new Mchdata.Match.Mscr.BtTm.Inngs();
				inngs.setDesc(attributes.getValue("desc"));
				inngs.setR(Integer.parseInt(attributes.getValue("r")));
				inngs.setDecl(Byte.parseByte(attributes.getValue("Decl")));
				inngs.setFollowOn(Byte.parseByte(attributes.getValue("FollowOn")));
				inngs.setOvrs(Float.parseFloat(attributes.getValue("ovrs")));
				inngs.setWkts(Integer.parseInt(attributes.getValue("wkts")));
			}
			
		}
	}

	@Override
	public void endElement(String uri,
	String localName, String qName) throws SAXException {
		//when the item is ended, then add it into the list.
		if (match != null) {
			if (qName.equals("match")) {
				list.add(match);
			} else if (qName.equalsIgnoreCase("status")) {
			} else if((qName.equals("btTm")) && (btTm != null) && (btTm.getInngs() == null)) {
				// Attached only once; after the team has innings, later btTm ends leave it
				// unchanged.
				btTm.setInngs(inngs);
			} else if ((qName.equals("blgTm")) && (blgTm != null) && (blgTm.getInngs() == null)) {
				blgTm.setInngs(inngs);
			} else if (qName.equalsIgnoreCase("msc")) {
			}
		}
	}


	@Override
	public void characters(char[] ch,
	int start, int length) throws SAXException {
		//Read the characters from the XML
		String tempString = new String(ch,start,length);
		// builder is recreated at every start tag, so it holds only the text since the latest
		// element opened.
		builder.append(tempString);

	}

	/**
	 * Stand-alone run that parses a local file for match id 1 and reports only that parsing
	 * finished.
	 */
	public static void main(String args[]) {
		try {
	
			File inputFile = new File("C:\\match.xml"); 
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = factory.newSAXParser();
			LiveAPIXmlParser userhandler = new LiveAPIXmlParser("1");
			saxParser.parse(inputFile, userhandler);     

			System.out.println("parsed");
		} catch (Exception e) {
			// Any failure, including the parse exceptions above or a missing file, is printed, and
			// main then returns normally.
			e.printStackTrace();
		}
	}
}
