/*
 * Immutable holder that wraps one chat message as an event object.
 */
package com.edu.eduapp.function.chat.listener;

import com.edu.eduapp.xmpp.bean.message.ChatMessage;

public class MessageEventClickable {

	public final ChatMessage event;

	public MessageEventClickable(ChatMessage event) {
		this.event = event;
	}

}
