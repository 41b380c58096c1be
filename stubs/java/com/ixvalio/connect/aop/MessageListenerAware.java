// Stand-in for the engine library's contract of objects that take message listeners.
package com.ixvalio.connect.aop;

public interface MessageListenerAware {

    void addMessageListener(Object listener);

    void removeMessageListener(Object listener);
}
