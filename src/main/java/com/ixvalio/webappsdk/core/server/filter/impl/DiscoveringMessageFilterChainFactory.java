/*
 * Spring bean that builds one ordered filter list at initialization and hands out a new chain
 * cursor over it on each request. The list is the starting filters, then (with auto discovery on)
 * every MessageFilter bean in the context not already listed as starting, ending or excluded, then
 * the ending filters. afterPropertiesSet must run before newMessageFilterChain, since filters
 * stays null until then. All chains share the list, but each keeps its own position.
 */
package com.ixvalio.webappsdk.core.server.filter.impl;

import com.ixvalio.messages.Message;
import com.ixvalio.webappsdk.core.server.filter.MessageFilter;
import com.ixvalio.webappsdk.core.server.filter.MessageFilterChain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class DiscoveringMessageFilterChainFactory implements ApplicationContextAware, InitializingBean, MessageFilterChainFactory {
    private static Logger log = LoggerFactory.getLogger(DiscoveringMessageFilterChainFactory.class);

    private boolean autoDiscovery;
    /**
     * Empty defaults let afterPropertiesSet run when a setter was never called.
     */
    private List<MessageFilter> starting = Collections.emptyList();
    private List<MessageFilter> ending = Collections.emptyList();
    private List<MessageFilter> excludes = Collections.emptyList();
    private List<MessageFilter> filters;

    private ApplicationContext context;

    public void setStartBy(List<MessageFilter> starting) {
        this.starting = starting;
    }

    public void setEndBy(List<MessageFilter> ending) {
        this.ending = ending;
    }

    public void setExcludes(List<MessageFilter> excludes) {
        this.excludes = excludes;
    }

    @Override
    public void setApplicationContext(final ApplicationContext context) throws BeansException {
        this.context = context;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        filters = new ArrayList<MessageFilter>();
        filters.addAll(starting);
        if (autoDiscovery) {
            // Discovered beans are matched against the three lists with contains, so a bean named
            // in starting or ending appears only once, at its configured place.
            Collection<MessageFilter> discovered = this.context.getBeansOfType(MessageFilter.class).values();
            for (MessageFilter mf : discovered) {
                if (!starting.contains(mf) && !ending.contains(mf) && !excludes.contains(mf)) {
                    filters.add(mf);
                }
            }
        }
        filters.addAll(ending);
        outputChain();
    }

    public void setAutoDiscovery(boolean autoDiscovery) {
        this.autoDiscovery = autoDiscovery;
    }

    private void outputChain() {
        if (log.isInfoEnabled()) {

            // Produces a line such as "A => B => C" from each filter's simple class name.
            String msg = "";
            Iterator<MessageFilter> it = filters.iterator();
            while (it.hasNext()) {
                MessageFilter next = it.next();
                msg += next.getClass().getSimpleName();
                if (it.hasNext()) {
                    msg += " => ";
                }
            }
            log.info("FilterChain created: {}", msg);
        }

    }

    @Override
    public MessageFilterChain newMessageFilterChain() {
        // A new chain per call is needed because the chain holds a mutable index; reusing one
        // would start past filters already run.
        return new DiscoveringMessageFilterChain(filters);

    }

    public static class DiscoveringMessageFilterChain implements MessageFilterChain {

        /**
         * Starts at -1 so the first doFilter call moves it to 0, the first filter. With 3 filters,
         * the fourth call sees 3 >= 3 and returns, ending the chain.
         */
        private int currentFilter = -1;
        private final List<MessageFilter> filters;

        public DiscoveringMessageFilterChain(final List<MessageFilter> filters) {
            this.filters = filters;
        }

        @Override
        public void doFilter(Message outgoingMessage) {
            // Each filter advances the chain by calling back into it; a filter that does not call
            // chain.doFilter stops every later filter.
            currentFilter++;
            if (currentFilter >= filters.size())
                return;
            MessageFilter filter = filters.get(currentFilter);
            filter.doFilter(outgoingMessage, this);
        }

    }
}
