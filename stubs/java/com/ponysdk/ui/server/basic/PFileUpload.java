// Stand-in for the UI framework's file upload: a form field name, the chosen file's name and the stream
// handlers that receive the file; submit opens one stream per handler in the UI session.
package com.ponysdk.ui.server.basic;

import com.ponysdk.core.StreamResource;
import com.ponysdk.core.event.StreamHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PFileUpload extends PWidget {

    private final List<StreamHandler> streamHandlers = new ArrayList<>();
    private final List<Integer> streamIDs = new ArrayList<>();
    private String name;
    private String fileName = "";
    private boolean submitted;

    public PFileUpload() {
    }

    public void addStreamHandler(final StreamHandler streamHandler) {
        streamHandlers.add(streamHandler);
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName == null ? "" : fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void submit() {
        submitted = true;
        for (final StreamHandler streamHandler : streamHandlers) {
            final StreamResource streamResource = new StreamResource();
            streamResource.open(streamHandler);
            streamIDs.add(streamResource.getStreamID());
        }
    }

    public void onSubmitComplete() {
        submitted = false;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    /**
     * The ids of the streams opened by submit, where the file is to be sent.
     */
    public List<Integer> getStreamIDs() {
        return Collections.unmodifiableList(streamIDs);
    }

    @Override
    public String getTerminalText() {
        return fileName;
    }
}
