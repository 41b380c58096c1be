// Stand-in for the UI framework's hook called once the UI session's Spring context is built.
package com.ponysdk.impl.webapplication.page;

public interface InitializingActivity {

    void afterContextInitialized();
}
