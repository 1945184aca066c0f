/*
 * Reads a notification IQ into a PNMessage by pulling parser events until the closing notification
 * tag. Each known child name is passed to its setter, and children with other names are passed
 * over.
 */
package com.talrolix.android.net.push.content;

import java.io.IOException;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PNMessageParseUtil implements IQProvider{
	
	@Override
	public IQ parseIQ(XmlPullParser parser) throws IOException,
			XmlPullParserException {
		PNMessage notification = new PNMessage();
		boolean done = false;
		while (!done) {
			int eventType = parser.next();
			if (eventType == XmlPullParser.START_TAG) {
				if ("timeStamp".equals(parser.getName())) {
					// Text that is not a number makes Long.valueOf throw NumberFormatException,
					// which ends the parse.
					notification.setTimeStamp(Long.valueOf(parser.nextText()));
				}
				if ("notificationId".equals(parser.getName())) {
					notification.setNotificationId(parser.nextText());
				}
				if ("isCallBack".equals(parser.getName())) {
					// Boolean.valueOf gives true only for "true" in any letter case, and false for
					// any other text.
					notification.setCallBack(Boolean.valueOf(parser.nextText()));
				}
				if ("notificationType".equals(parser.getName())) {
					notification.setNotificationType(parser.nextText());
				}
				if ("content".equals(parser.getName())) {
					notification.setContent(parser.nextText());
				}
				if ("title".equals(parser.getName())) {
					notification.setTitle(parser.nextText());
				}
			} else if (eventType == XmlPullParser.END_TAG) {
				// Only the notification end tag stops the loop; end tags of the children are
				// ignored.
				if ("notification".equals(parser.getName())) {
					done = true;
				}
			}
		}
		return notification;
	}

}
