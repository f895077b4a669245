/*
 * Performs blocking HTTP requests and returns response bodies as strings, or null on failure.
 * getNetDetails posts two form fields and reads the body only for status 200. getNetString issues
 * a GET through HttpURLConnection with 10-second timeouts and decodes the bytes with the given
 * charset, defaulting to UTF-8 when changeCharset is empty. getbackdata posts with no body and
 * reads whatever comes back. The HttpClient-based methods create a new DefaultHttpClient per call
 * and shut its connection manager down in finally.
 */
package com.example.BOBO.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 *功能作用：请求网络
 *实现思路：用HttpURLConnection和HttpClient操作网络
 */
public class HttpUtils {
	
	/**
	 * 
	 *功能作用：用POST请求获取网络详情字符串
	 */
	public static String getNetDetails(String path,String channelID,String page) {
		
		String json = null;
		HttpPost post = new HttpPost(path);
		List<NameValuePair> para = new ArrayList<NameValuePair>();
		BasicNameValuePair param = new BasicNameValuePair("", channelID);
		BasicNameValuePair param1 = new BasicNameValuePair("page",page);
		para.add(param);
		para.add(param1);
		try {
			// If building the form entity fails, the post is sent without a body.
			post.setEntity(new UrlEncodedFormEntity(para));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		HttpClient client = new DefaultHttpClient();
		try {
			HttpResponse re = client.execute(post);
			Log.e("","");
			Log.e("","status-->"+re.getStatusLine().getStatusCode());
			// Any status other than 200 leaves json null, which callers see the same as a network
			// failure.
			if (re.getStatusLine().getStatusCode() == 200) {
				InputStream is = re.getEntity().getContent();
				// InputStreamReader uses the platform default charset, and readLine drops line
				// breaks, so a multi-line body comes back joined into one line.
				BufferedReader br = new BufferedReader((new InputStreamReader(is)));
				StringBuffer buffer = new StringBuffer();
				String line = "";
				while ((line = br.readLine()) != null) {
					buffer.append(line);
				}
				is.close();
				br.close();
				json = buffer.toString();
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, including exceptions, to release the client's connections.
			client.getConnectionManager().shutdown();
		}

		return json;
	}
	
	
	/**
	 * 
	 *功能作用： 获取网络字符串
	 *实现思路：用网络流读出数据，字节数组转换
	 */
	public static String getNetString(String url,String changeCharset){
		
		HttpURLConnection conn = null;
    	// A null changeCharset throws here, before the try, so the exception reaches the caller.
    	String charsetName = changeCharset.equals("")?"utf-8":changeCharset;
		try{
			ByteArrayOutputStream bos  = new ByteArrayOutputStream();
	    	byte[] buf = new byte[1024];
			
	   		conn = (HttpURLConnection) new URL(url).openConnection();
	   		conn.setConnectTimeout(10000);
	        conn.setReadTimeout(10000);
			// getInputStream throws for error statuses such as 404, which lands in the catch and
			// returns null; a success status other than 200, such as 204, falls through to the
			// final return null.
			InputStream  ins = conn.getInputStream();
			int code = conn.getResponseCode();
			Log.e("","code"+code);
			if(code == 200){
			  int len = 0;
			while((len = ins.read(buf))!=-1){
				
				bos.write(buf, 0, len);
			}
			ins.close();
			// Bytes are decoded only after the whole body is buffered, so a multi-byte character
			// split across two 1024-byte reads still decodes correctly.
			return new String(bos.toByteArray(),charsetName);
		  }
		 }catch(Exception e){
			 e.printStackTrace();
			 return null;
		}finally{
			if(conn != null)
				conn.disconnect();
		}
		
		return null;
	}
	
	/**
	 * 
	 *功能作用：获取网络数据
	 *实现思路：用HttpPost获取网络数据，发请求，用BufferedReader各种流读数据转换成字符串
	 */
	public static String getbackdata(String url) {
		
		HttpPost post = new HttpPost(url);
		String json = null;
		HttpClient client = new DefaultHttpClient();
		
		try {
			// The status code is not checked, so the body of an error response is returned like
			// any other data.
			InputStream is = client.execute(post).getEntity().getContent();
			BufferedReader br = new BufferedReader(
					(new InputStreamReader(is)));
			StringBuffer buffer = new StringBuffer();
			String line = "";
			while ((line = br.readLine()) != null) {
				buffer.append(line);
			}
			is.close();
			br.close();
			json = buffer.toString();
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}

		return json;
	}
}
