/*
 * Holds one push notification that arrives as an XMPP IQ and can be written back out as XML.
 * PNMessageParseUtil fills the fields through the setters as it reads a notification element.
 * getChildElementXML emits the same child names inside the androidpn:iq:notification namespace, so
 * a child name changed in one class must also change in the other. NotificationListener logs the
 * message through toString and answers it with a result IQ.
 */
package com.talrolix.android.net.push.content;

import java.io.Serializable;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

public class PNMessage extends IQ implements Serializable{
	/**
	 * The class implements Serializable, and this fixed value is the version number of its
	 * serialized form.
	 */
	private static final long serialVersionUID = 1L;
	
	private String notificationType;
	private String notificationId;
	private String content;
	private String title;
	private long timeStamp;
	private boolean isCallBack;

	@Override
	public String getChildElementXML() {
		StringBuilder buf = new StringBuilder();
		buf.append("<").append("notification").append(" xmlns=\"").append(
				"androidpn:iq:notification").append("\">");
		// A timeStamp of 0 is the default when none was parsed, and in that case the element is
		// left out.
		if (timeStamp != 0l) {
			buf.append("<timeStamp>").append(timeStamp).append("</timeStamp>");
		}
		if (notificationId != null) {
			// Id and type are appended without escapeForXML; only content and title below are
			// escaped.
			buf.append("<notificationId>").append(notificationId).append(
					"</notificationId>");
		}
		if (notificationType != null) {
			buf.append("<notificationType>").append(notificationType).append(
					"</notificationType>");
		}
		if (content != null) {
			buf.append("<content>").append(StringUtils.escapeForXML(content)).append("</content>");
		}
		if (title != null) {
			buf.append("<title>").append(StringUtils.escapeForXML(title)).append("</title>");
		}
		// isCallBack is written every time, false unless set, so the element always has at least
		// this child.
		buf.append("<isCallBack>").append(isCallBack).append("</isCallBack>");
		buf.append("</").append("notification").append("> ");
		return buf.toString();
	}

	public String getContent() {
		return content;
	}

	public String getNotificationId() {
		return notificationId;
	}
	
	public String getNotificationType() {
		return notificationType;
	}
	
	public long getTimeStamp() {
		return timeStamp;
	}

	public String getTitle() {
		return title;
	}

	public boolean isCallBack() {
		return isCallBack;
	}

	public void setCallBack(boolean isCallBack) {
		this.isCallBack = isCallBack;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setNotificationId(String notificationId) {
		this.notificationId = notificationId;
	}

	public void setNotificationType(String notificationType) {
		this.notificationType = notificationType;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public String toString() {
		// Builds a multi-line summary for logging, and it does not include timeStamp.
		StringBuilder sb = new StringBuilder();
		sb.append("MessageID: ").append(getNotificationId()).append(" \n");
		sb.append("Title: ").append(getTitle()).append(" \n");
		sb.append("Type: ").append(getNotificationType()).append(" \n");
		sb.append("IsCallBack: ").append(isCallBack()).append(" \n");
		sb.append("Content: ").append(getContent());
		return sb.toString();
	}
}
