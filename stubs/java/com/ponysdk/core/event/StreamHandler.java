// Stand-in for the UI framework's handler that answers a stream request (download or upload).
package com.ponysdk.core.event;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface StreamHandler {

    void onStream(HttpServletRequest request, HttpServletResponse response);
}
