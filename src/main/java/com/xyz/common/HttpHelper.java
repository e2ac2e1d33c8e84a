package com.xyz.common;

import java.io.IOException;
import java.net.ProxySelector;

import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.util.EntityUtils;

public class HttpHelper {

    public static class RestHttpException extends Exception {
        public final int status;

        public RestHttpException(int status) {
            super("HTTP status " + status);
            this.status = status;
        }
    }

    public String doGet(String url) throws RestHttpException, HttpException {
        DefaultHttpClient client = new DefaultHttpClient();
        client.setRoutePlanner(new ProxySelectorRoutePlanner(
                client.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
        try {
            HttpResponse response = client.execute(new HttpGet(url));
            int status = response.getStatusLine().getStatusCode();
            String body = EntityUtils.toString(response.getEntity(), "UTF-8");
            if (status != HttpStatus.SC_OK) {
                throw new RestHttpException(status);
            }
            return body;
        } catch (IOException e) {
            throw new HttpException(e.getMessage(), e);
        } finally {
            client.getConnectionManager().shutdown();
        }
    }
}
