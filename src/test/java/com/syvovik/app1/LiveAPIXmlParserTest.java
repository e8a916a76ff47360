/*
 * Checks the live-matches XML parser against src/test/data/livematches.xml. One test picks a match
 * by id and checks its state and both innings' figures. The other copies the data file to a fixed
 * path, runs the parser's main and checks that it prints "parsed".
 */
package com.syvovik.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvovik.app1.model.Mchdata;
import com.syvovik.app1.util.LiveAPIXmlParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;

/** The live-matches XML parser, and its stand-alone main. */
public class LiveAPIXmlParserTest {

    /**
     * The parser acts as a SAX handler built for one match id; after the parse, getMatch gives
     * that match, or null when no match has the id.
     */
    private static Mchdata.Match parse(String id) throws Exception {
        LiveAPIXmlParser parser = new LiveAPIXmlParser(id);
        SAXParserFactory.newInstance().newSAXParser().parse(new File("src/test/data/livematches.xml"), parser);
        return parser.getMatch();
    }

    @Test
    public void theMatchOfTheGivenIdIsReadWithBothInningsAndOthersAreIgnored() throws Exception {
        Mchdata.Match match = parse("5001");
        assertEquals(5001, (int) match.getId());
        assertEquals(2, (int) match.getInngCnt());
        assertEquals("complete", match.getState().getMchState());
        assertEquals("IND", match.getState().getTW());
        // Match 5009, before it in the file, has a batting side WI with 99 runs.
        assertEquals("AUS", match.getMscr().getBtTm().getSName());
        assertEquals(161, (int) match.getMscr().getBtTm().getInngs().getR());
        assertEquals("IND", match.getMscr().getBlgTm().getSName());
        assertEquals(160, (int) match.getMscr().getBlgTm().getInngs().getR());
        assertEquals(8, (int) match.getMscr().getBlgTm().getInngs().getWkts());

        // An id absent from the file gives null rather than an empty match.
        assertNull(parse("4242"));
    }

    @Test
    public void mainParsesTheFileItNames() throws Exception {
        File file = new File("C:\\match.xml");
        Files.copy(Paths.get("src/test/data/livematches.xml"), file.toPath());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is restored and the copied file deleted in finally, so a failing main leaves
        // neither behind for other tests.
        try {
            System.setOut(new PrintStream(printed, true));
            LiveAPIXmlParser.main(new String[0]);
        } finally {
            System.setOut(out);
            file.delete();
        }
        assertTrue(printed.toString().contains("parsed"));
    }
}
