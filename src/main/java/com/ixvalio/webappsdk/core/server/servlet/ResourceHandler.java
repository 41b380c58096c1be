/*
 * Jetty resource handler that looks up static files across an ordered list of resource bases and
 * adds a Cache-Control header chosen by matching the file name against registered fragments.
 * getResource returns the first base holding an existing non-directory file at the canonical path,
 * so earlier bases shadow later ones. Cache-control lookup is also first-match, in registration
 * order.
 */
package com.ixvalio.webappsdk.core.server.servlet;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.http.HttpFields;
import org.eclipse.jetty.http.HttpHeaders;
import org.eclipse.jetty.io.ByteArrayBuffer;
import org.eclipse.jetty.server.Response;
import org.eclipse.jetty.util.URIUtil;
import org.eclipse.jetty.util.resource.Resource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Serves static resources from several resource bases, adding Cache-Control headers registered by name.
 * </p>
 *
 */
public class ResourceHandler extends org.eclipse.jetty.server.handler.ResourceHandler {

    private static Logger log = LoggerFactory.getLogger(ResourceHandler.class);

    /**
     * Insertion order decides which value wins when several keys match: with ".js" registered
     * before "app", a file named app.js gets the ".js" value.
     */
    private final Map<String, ByteArrayBuffer> cacheControlByName = new LinkedHashMap<String, ByteArrayBuffer>();

    private final List<Resource> resources = new ArrayList<Resource>();

    @Override
    public Resource getResource(final String path) throws MalformedURLException {
        // Null or relative paths are rejected instead of returning null.
        if (path == null || !path.startsWith("/")) throw new MalformedURLException(path);
        for (Resource r : resources) {
            // canonicalPath collapses dot segments, e.g. /a/../b.css becomes /b.css.
            final String canonical = URIUtil.canonicalPath(path);
            try {
                Resource resource = r.addPath(canonical);
                // Missing files and directories fall through to the next base; null after the loop
                // means not found in any base.
                if (resource != null && resource.exists() && !resource.isDirectory()) return resource;
            } catch (IOException e) {
                // An IOException from one base is logged and the search moves on to the next.
                log.error("", e);
            }
        }
        return null;
    }

    @Override
    protected void doResponseHeaders(final HttpServletResponse response, final Resource resource, final String mimeType) {
        // The default headers are written first, and put then overwrites any Cache-Control they
        // set.
        super.doResponseHeaders(response, resource, mimeType);

        final ByteArrayBuffer cacheControl = findCacheControl(resource.getName());
        if (cacheControl != null) {
            // Jetty's own Response takes the header buffer directly; any other response gets the
            // string form.
            if (response instanceof Response) {
                HttpFields fields = ((Response) response).getHttpFields();
                fields.put(HttpHeaders.CACHE_CONTROL_BUFFER, cacheControl);
            } else {
                response.setHeader(HttpHeaders.CACHE_CONTROL, cacheControl.toString());
            }
        }
    }

    private ByteArrayBuffer findCacheControl(final String fileName) {
        ByteArrayBuffer res = null;
        for (final Map.Entry<String, ByteArrayBuffer> entry : cacheControlByName.entrySet()) {
            // Plain substring test on the resource name, so a key like ".css" matches any name
            // containing it.
            if (fileName.contains(entry.getKey())) {
                res = entry.getValue();
                break;
            }
        }
        return res;
    }

    public void registerCacheControl(final String name, String cacheControl) {
        // Registering a name again replaces its value but keeps its original position in the map.
        cacheControlByName.put(name, new ByteArrayBuffer(cacheControl));
    }

    public void addResourceBase(final String resourceBase) {
        try {
            log.info("Adding static resource directory: " + resourceBase);
            resources.add(Resource.newResource(resourceBase));
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Cannot add static resource directory: " + resourceBase, e);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot add static resource directory: " + resourceBase, e);
        }
    }
}
