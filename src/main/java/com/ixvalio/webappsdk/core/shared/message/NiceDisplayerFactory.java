/*
 * Exposes the injected NiceDisplayer through a static lookup: initialize registers this factory in
 * the UIContext current at construction, and get() fetches the factory registered in the UIContext
 * current at call time.
 */
package com.ixvalio.webappsdk.core.shared.message;

import com.ponysdk.core.UIContext;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;

@Scope("singleton")
public class NiceDisplayerFactory {

	private static final String KEY = "NiceDisplayerFactory";
	private NiceDisplayer niceDisplayer;

	private NiceDisplayerFactory() {
	}

	@PostConstruct
	public void initialize() {
		final UIContext session = UIContext.get();
		session.setAttribute(KEY, this);
	}

	/**
	 * Works only in a context where initialize has already set the attribute under KEY.
	 */
	public static NiceDisplayer get() {
		final UIContext session = UIContext.get();
		final NiceDisplayerFactory niceDisplayerFactory = (NiceDisplayerFactory) session.getAttribute(KEY);
		return niceDisplayerFactory.getNiceDisplayer();
	}

	public NiceDisplayer getNiceDisplayer() {
		return niceDisplayer;
	}

	@Autowired
	public void setNiceDisplayer(NiceDisplayer niceDisplayer) {
		this.niceDisplayer = niceDisplayer;
	}

}
