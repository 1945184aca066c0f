/*
 * Exercises PNMessageParseUtil.parseIQ on XML read by an MXParser with namespace processing on.
 * The parse helper wraps the given children in an iq/notification pair and adds an outer title
 * element after the notification ends. It steps the parser onto the notification start tag and
 * casts the result. The outer title is there so the tests can show that parsing stops at the
 * notification's end tag rather than reading on.
 */
package com.talrolix.misp.csp.push;

import static org.junit.Assert.*;

import java.io.StringReader;

import org.junit.Test;
import org.xmlpull.mxp1.MXParser;
import org.xmlpull.v1.XmlPullParser;

import com.talrolix.android.net.push.content.PNMessage;
import com.talrolix.android.net.push.content.PNMessageParseUtil;

/** The rules by which a notification IQ's child becomes a PNMessage. */
public class PNMessageParseTest {

	private static PNMessage parse(String children) throws Exception {
		XmlPullParser p = new MXParser();
		p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		p.setInput(new StringReader("<iq type=\"set\" id=\"x\"><notification xmlns=\"androidpn:iq:notification\">"
				+ children + "</notification><title>after</title></iq>"));
		// The first next() reaches the iq start tag and the second the notification start tag,
		// which is where parseIQ begins.
		p.next();
		p.next();
		return (PNMessage) new PNMessageParseUtil().parseIQ(p);
	}

	@Test
	public void readsKnownFieldsSkipsOthersAndStopsAtTheNotificationEnd() throws Exception {
		// Includes an unknown extra element holding its own title "inner", plus the outer title
		// "after"; the expected title "Claim" shows that both are ignored.
		PNMessage m = parse("<timeStamp>1700000000000</timeStamp><notificationId>n9</notificationId>"
				+ "<extra><title>inner</title></extra><notificationType>2</notificationType>"
				+ "<title>Claim</title><content>{\"type\":\"002\"}</content><isCallBack>TRUE</isCallBack>");
		assertEquals(1700000000000L, m.getTimeStamp());
		assertEquals("n9", m.getNotificationId());
		assertEquals("2", m.getNotificationType());
		assertEquals("Claim", m.getTitle());
		assertEquals("{\"type\":\"002\"}", m.getContent());
		assertTrue(m.isCallBack());
	}

	@Test
	public void missingOrOddValues() throws Exception {
		// "yes" does not set the callback flag, while "TRUE" in the first test does. A missing
		// timeStamp leaves 0, a missing title leaves null, and an empty timeStamp throws
		// NumberFormatException.
		PNMessage m = parse("<isCallBack>yes</isCallBack>");
		assertFalse(m.isCallBack());
		assertEquals(0L, m.getTimeStamp());
		assertNull(m.getTitle());
		try {
			parse("<timeStamp></timeStamp>");
			fail("empty timeStamp");
		} catch (NumberFormatException expected) {
		}
	}

	@Test
	public void writtenMessageReadsBackTheSame() throws Exception {
		PNMessage m = new PNMessage();
		m.setNotificationId("n1");
		m.setTitle("T");
		m.setContent("C");
		m.setCallBack(true);
		String xml = m.getChildElementXML();
		// Everything after the first '>' and before the last "</notification>" is the child XML,
		// which parse wraps again; equal toString output means the round trip kept every field.
		PNMessage back = parse(xml.substring(xml.indexOf('>') + 1, xml.lastIndexOf("</notification>")));
		assertEquals(m.toString(), back.toString());
	}
}
