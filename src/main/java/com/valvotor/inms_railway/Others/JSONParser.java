package com.valvotor.inms_railway.Others;

import java.io.BufferedReader;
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
 * Sends a form request and returns the response body as a String, or an empty String if nothing
 * has been read yet.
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
				// The params become a URL-encoded form body.
				httpPost.setEntity(new UrlEncodedFormEntity(params));

				HttpResponse httpResponse = httpClient.execute(httpPost);
				
				StringBuffer strbuffer = new StringBuffer();
				
				ip_strm = httpResponse.getEntity().getContent();
				
				long len = httpResponse.getEntity().getContentLength();
				// getContentLength() is negative when the server does not declare a length. In
				// that case the body is not read here.
				if((int)len >= 0)
				{
					byte[] buffer = new byte[512];
					try {
						int l;
						while (-1 != (l = ip_strm.read(buffer))) {
							// Each chunk of up to 512 bytes is decoded with the platform default
							// charset.
							strbuffer.append(new String(buffer, 0, l));
							}
						} catch (IOException e) {
							e.printStackTrace();
							}
							try {
								ip_strm.close();
								} catch (IOException e) {
									e.printStackTrace();
									}
								
							jsn_return = strbuffer.toString();
				}
				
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
					   // The response is decoded as ISO-8859-1, and each line gets a trailing
					   // "\n", so a non-empty body always ends in a newline.
					   BufferedReader reader = new BufferedReader(new InputStreamReader(
								                ip_strm, "iso-8859-1"), 8);
								            StringBuilder sb = new StringBuilder();
								            String line = null;
								            while ((line = reader.readLine()) != null)
								            {
					                sb.append(line + "\n");
								            }
								            ip_strm.close();
								 
								            jsn_return  = sb.toString();
								
					} catch (Exception e) {
	        e.getMessage();
					 
					}
	  }
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return jsn_return;

	}
}
