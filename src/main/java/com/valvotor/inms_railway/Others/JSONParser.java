package com.valvotor.inms_railway.Others;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Sends a form request and returns the response body as a String, or null when the request or
 * the reading of its reply fails.
 */
public class JSONParser {

	/**
	 * These fields are static, so every JSONParser instance shares the last stream and the last
	 * body read.
	 */
	static  InputStream ip_strm = null;
	static String jsn_return="";
	
	/**
	 * Any method other than "POST" or "GET" sends nothing and returns the stored body unchanged.
	 */
	public String makeHttpRequest(String url, String method,
			List<NameValuePair> params) {
		// Making HTTP request
		try {

			// check for request method
			if ("POST".equals(method)) {
				// request method is POST
				// defaultHttpClient
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(url);
				// The params become a URL-encoded form body, in UTF-8 as the GET query is.
				httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

				HttpResponse httpResponse = httpClient.execute(httpPost);
				
				ByteArrayOutputStream strbuffer = new ByteArrayOutputStream();
				
				ip_strm = httpResponse.getEntity().getContent();
				
				// The body is read to its end, whether or not the server declares its length (a
				// chunked reply declares none).
					byte[] buffer = new byte[512];
					try {
						int l;
						while (-1 != (l = ip_strm.read(buffer))) {
							// The bytes are gathered first and decoded as UTF-8 once, so that a
							// character split between two chunks stays whole.
							strbuffer.write(buffer, 0, l);
							}
						} finally {
							try {
								ip_strm.close();
								} catch (IOException e) {
									e.printStackTrace();
									}
							httpClient.getConnectionManager().shutdown();
						}
								
							jsn_return = strbuffer.toString("UTF-8");
				
			} else if ("GET".equals(method)) {
				// request method is GET
				DefaultHttpClient httpClient = new DefaultHttpClient();
				// For GET, the params are encoded as UTF-8 and appended as a query string.
				String paramString = URLEncodedUtils.format(params, "utf-8");
				url += "?" + paramString;
				HttpGet httpGet = new HttpGet(url);

				HttpResponse httpResponse = httpClient.execute(httpGet);
				HttpEntity httpEntity = httpResponse.getEntity();
				ip_strm = httpEntity.getContent();
				
				try {
					   // The response is decoded as UTF-8, and each line gets a trailing
					   // "\n", so a non-empty body always ends in a newline.
					   BufferedReader reader = new BufferedReader(new InputStreamReader(
								                ip_strm, "UTF-8"), 8);
								            StringBuilder sb = new StringBuilder();
								            String line = null;
								            while ((line = reader.readLine()) != null)
								            {
					                sb.append(line + "\n");
								            }
								 
								            jsn_return  = sb.toString();
								
					} finally {
								            ip_strm.close();
								            httpClient.getConnectionManager().shutdown();
					}
	  }
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		return jsn_return;

	}
}
