/*
 * Makes a MessageBuilder reachable statically: Spring injects the builder, initialize stores this
 * factory as an attribute of the current UIContext, and get() reads it back from whichever
 * UIContext is current at call time.
 */
package com.ixvalio.webappsdk.core.shared.message;

import com.ponysdk.core.UIContext;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;

@Scope("singleton")
public class MessageBuilderFactory {

	private static final String KEY = "MessageBuilderFactory";
	private MessageBuilder messageBuilder;

	private MessageBuilderFactory() {
	}

	@PostConstruct
	public void initialize() {
		final UIContext session = UIContext.get();
		session.setAttribute(KEY, this);
	}

	/**
	 * Depends on initialize having stored a factory under KEY in the current context, because the
	 * cast result is dereferenced directly.
	 */
	public static MessageBuilder get() {
		final UIContext session = UIContext.get();
		final MessageBuilderFactory messageBuilderFactory = (MessageBuilderFactory) session.getAttribute(KEY);
		return messageBuilderFactory.getMessageBuilder();
	}

	@Autowired
	public void setMessageBuilder(final DefaultMessageBuilder messageBuilder) {
		this.messageBuilder = messageBuilder;
	}

	private MessageBuilder getMessageBuilder() {
		return messageBuilder;
	}

}
