/*
 * Receives uploaded files through the framework's file-upload widget, which registers itself as
 * the stream handler so the submitted multipart request arrives in onStream. There the request is
 * parsed with Commons FileUpload. The first item is copied to a new UUID-named file in the JVM
 * temp directory when its field name matches this widget's name. The registered
 * FileUploaderHandlers then get either the file name, saved path and MIME type, or an error
 * message.
 */
package com.ixvalio.webappsdk.widgets.fileupload;

import com.ponysdk.core.event.StreamHandler;
import com.ponysdk.ui.server.basic.PFileUpload;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PPopupPanel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUploader extends PFileUpload implements StreamHandler {

    protected static Logger log = LoggerFactory.getLogger(FileUploader.class);

    protected final List<FileUploaderHandler> listenerList = new ArrayList<>();

    /**
     * Read once from the java.io.tmpdir system property; every upload is written directly under
     * this folder.
     */
    protected static String TEMP_FOLDER = System.getProperty("java.io.tmpdir");

    protected PPopupPanel popupPanel;

    public FileUploader() {

            addStreamHandler(this);
            // onStream accepts an uploaded item only when its form field name equals this name, so
            // the two must stay in step.
            setName("Test");
    }

    private void createLoadingPopup(){
        popupPanel = new PPopupPanel();
        popupPanel.setGlassEnabled(true);
        popupPanel.setWidget(new PLabel("Uploading file..."));
        popupPanel.center();

    }

    @Override
    public void submit() {
        super.submit();
    }


    @Override
    public void onSubmitComplete() {
            super.onSubmitComplete();
    }

    public interface FileUploaderHandler {

        void onFileUploaded(String filename, String path, String MimeType);

        void onFileUploadError(String message);
    }

    public void addFileUploaderHandler(FileUploaderHandler fileUploaderHandler) {
            listenerList.add(fileUploaderHandler);
    }

    public void removeFileUploaderHandler(FileUploaderHandler fileUploaderHandler) {
            listenerList.remove(fileUploaderHandler);
    }

    /**
     * Errors go to the handlers instead of being thrown; only the response content type is set,
     * and no body is written.
     */
    public void onStream(HttpServletRequest request, HttpServletResponse response) {

    		// Create a new file upload handler
        ServletFileUpload upload = new ServletFileUpload(new DiskFileItemFactory());

            // Starts empty, so after a parse failure the check below finds no item and nothing is
            // written.
            List<FileItem> items = new ArrayList<>();
            try {
                    // Parse the request to get file items.
                    items = upload.parseRequest(request);
            } catch (Throwable e) {
                    log.error("Can't receive upload file items", e);

                    for (FileUploaderHandler listener : listenerList) {
                            listener.onFileUploadError("Can't receive upload file items");
                    }
            }

            // A random UUID gives each upload its own target file, so uploads that share a client
            // file name land in different files.
            String name = String.valueOf(UUID.randomUUID());
            String mimeType = null;
            String path = TEMP_FOLDER + File.separator + name;
            boolean written = false;

            // only the first item of the request is considered
            Iterator it = items.iterator();
            if (it.hasNext()) {

                    FileItem item = (FileItem) it.next();
                    // Plain form fields and items under another field name are skipped, and no
                    // error callback is made for them.
                    if (!item.isFormField()) {
                            if (getName().equals(item.getFieldName())) {
                                    mimeType = item.getContentType();

                                    try {
                                            File target = new File(path);
                                            if (!target.exists()) {
                                                // Creates the temp folder if it is missing; the
                                                // existence check is on the target file, which is
                                                // new for each UUID.
                                                target.getParentFile().mkdirs();
                                            }
                                            try (FileOutputStream fileOutputStream = new FileOutputStream(target);
                                                    InputStream itemInputStream = item.getInputStream()) {
                                                    IOUtils.copy(itemInputStream, fileOutputStream);
                                                    fileOutputStream.flush();
                                            }
                                            written = true;

                                    } catch (Throwable e) {
                                            log.error("Can't upload file", e);

                                            for (FileUploaderHandler listener : listenerList) {
                                                    listener.onFileUploadError("Can't upload file");
                                            }
                                    }

                            }
                    }
            }

            // The client-supplied name may carry a full path; only its last segment is reported.
            String fileName = getFileName();

            String[] split;
            // A backslash path such as C:\docs\a.txt is split on the backslash and gives a.txt;
            // otherwise "/" is used, and a bare a.txt yields itself.
            if (fileName.contains("\\")) {
                    split = fileName.split("\\\\");
            } else {
                    split = fileName.split("/");
            }

            // Reported only once the file is written at path: not after a parse or write error, nor
            // when no item matched.
            if (written) for (FileUploaderHandler listener : listenerList) {
                    listener.onFileUploaded(split[split.length - 1], path, mimeType);
            }

            response.setContentType("text/html");
    }

}
