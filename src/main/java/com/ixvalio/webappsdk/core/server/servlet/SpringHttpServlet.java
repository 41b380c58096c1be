/*
 * PonySDK servlet that builds a separate Spring application context for each new UI session and
 * takes that session's entry point, root event bus and history from it. Configuration files come
 * from the first source that yields any: files added with addClientConfiguration, then the
 * resolver, then two default classpath files. Once the UI context is wired, every
 * InitializingActivity bean is notified before the entry point is returned.
 */
package com.ixvalio.webappsdk.core.server.servlet;

import com.ponysdk.core.AbstractApplicationManager;
import com.ponysdk.core.ApplicationManagerOption;
import com.ponysdk.core.UIContext;
import com.ponysdk.core.event.EventBus;
import com.ponysdk.core.main.EntryPoint;
import com.ponysdk.core.servlet.AbstractHttpServlet;
import com.ponysdk.impl.webapplication.page.InitializingActivity;
import com.ponysdk.ui.server.basic.PHistory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SpringHttpServlet extends AbstractHttpServlet {

	private ClientConfigurationResolver resolver;
	private final List<String> clientConfigurations = new ArrayList<>();

	public SpringHttpServlet() {
		super();
	}

	public SpringHttpServlet(final ApplicationManagerOption options) {
		super(options);
	}

	@Override
	protected AbstractApplicationManager createApplicationManager() {
		// The anonymous manager hands session creation back to the servlet, so subclasses can
		// override newPonySession.
		return new AbstractApplicationManager(options) {

			@Override
			protected EntryPoint initializePonySession(final UIContext ponySession) {
				return SpringHttpServlet.this.newPonySession(ponySession);
			}
		};
	}

	protected EntryPoint newPonySession(final UIContext uiContext) {
		// A copy, so the per-session fallbacks never change the shared list.
		final List<String> configurations = new ArrayList<>(clientConfigurations);
		// The resolver is only asked when no configuration was added explicitly.
		if (configurations.isEmpty() && resolver != null) {
			configurations.addAll(resolver.getConfigurationFiles(uiContext));
		}
		if (configurations.isEmpty()) {
			configurations.addAll(Arrays.asList("conf/client_application.inc.xml", "client_application.xml"));
		}

		// A new context on every call gives each session its own singleton beans.
		final ClassPathXmlApplicationContext applicationContext =
				new ClassPathXmlApplicationContext(configurations.toArray(new String[0]));

		// getBean by type fails unless the context holds exactly one matching bean.
		final EventBus rootEventBus = applicationContext.getBean(EventBus.class);
		final EntryPoint entryPoint = applicationContext.getBean(EntryPoint.class);
		final PHistory history = applicationContext.getBean(PHistory.class);

		// Set before the activities run, so they already see the event bus and history.
		uiContext.setRootEventBus(rootEventBus);
		uiContext.setHistory(history);

		final Map<String, InitializingActivity> initializingPages = applicationContext.getBeansOfType(InitializingActivity.class);
		if (initializingPages != null && !initializingPages.isEmpty()) {
			for (final InitializingActivity p : initializingPages.values()) {
				p.afterContextInitialized();
			}
		}

		return entryPoint;
	}

	public void setClientConfigurationResolver(final ClientConfigurationResolver resolver) {
		this.resolver = resolver;
	}

	public void addClientConfiguration(final String conf) {
		clientConfigurations.add(conf);
	}

	public static interface ClientConfigurationResolver {

		Collection<String> getConfigurationFiles(UIContext session);

	}

}
