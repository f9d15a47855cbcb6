/*
 * Uploads one local file as a multipart/form-data POST to a storage endpoint. The upload runs on a
 * new background thread and its result is reported on the main thread. uploadToOss builds the
 * ordered form fields and the file map. postMultipart writes the text parts, then the file part
 * and the closing boundary, reads the response and posts the callback. mainHandler is a single
 * static field that every upload shares and that each uploadToOss call reassigns.
 */
package com.sytevel.up.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.sytevel.lib_utils.LogUtils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class HttpUploader {
 
	/**
	 * Bound to the main looper in uploadToOss. Callbacks reach the caller only through this
	 * handler.
	 */
	private static Handler mainHandler;
 

	/**
	 * The object key field is key + fileName; for example, key "img/" and fileName "a.jpg" give
	 * "img/a.jpg". The key alone is handed back to the callback as the directory. The method
	 * returns once the thread starts, and failures during sending arrive through callback.onError.
	 */
	public static void uploadToOss(String accessKeyId, String policy, String signature, String key, String fileName, String actionUrl, String uploadFile, UploadCallback callback) throws Exception {

mainHandler = new Handler(Looper.getMainLooper());
		// New LinkedHashMap with keys and values
		LinkedHashMap<String, String> headers = new LinkedHashMap<>();
		// The LinkedHashMap keeps insertion order, so the parts go out in exactly this order.
		// Despite the variable name, these are sent as form fields in the body, not as HTTP
		// headers.
		headers.put("key", key + fileName);
		headers.put("Content-Disposition", "attachment;filename=" + uploadFile);
		headers.put("OSSAccessKeyId", accessKeyId);
		headers.put("policy", policy);
		headers.put("Signature", signature);
 


		// "file" is the form field name, and the value is a local path that is read from disk
		// later.
		Map<String, String> fileparams = new HashMap<String, String>();
		fileparams.put("file", uploadFile);
 
		postMultipart(actionUrl, headers, fileparams, fileName, callback, key);
    }


    @SuppressLint("NewApi")
 private static void postMultipart(final String url, final Map<String, String> textParams, final Map<String, String> fileParams,final String fileName,final UploadCallback callback, final String dir) throws Exception {
        // A new thread is started for every upload, with no pooling or cancellation.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection con = null;
                try {
                    // 统一资源
                    URL u = new URL(url);
                    // 连接类的父类，抽象类
                    URLConnection urlConnection = u.openConnection();
                    // http的连接类
                    con = (HttpURLConnection) urlConnection;
                    // 设置连接和读取超时
                    con.setConnectTimeout(5000);
                    // Waiting longer than 5 s to connect or 30 s to read throws an IOException
                    // subclass, which the catch block reports.
                    con.setReadTimeout(30000);

                    // 设置是否向httpUrlConnection输出
                    con.setDoOutput(true);
                    con.setDoInput(true);
                    // 设定请求的方法，默认是GET
                    con.setRequestMethod("POST");


                    // 设置通用的请求属性
                    con.setRequestProperty(
                            "User-Agent",
                            "Mozilla/5.0 (Windows; U; Windows NT 6.1; zh-CN; rv:1.9.2.6)");


                    // A random UUID boundary is created per request, so it is unlikely to appear
                    // inside the field values or the file bytes.
                    String BOUNDARY = UUID.randomUUID().toString(); // 边界标识
                    String PREFIX = "--", LINE_END = "\r\n";
                    String CONTENT_TYPE = "multipart/form-data"; // 内容类型

                    // The boundary declared in this header must match the delimiters written into
                    // the body below.
                    con.setRequestProperty("Content-Type", CONTENT_TYPE
                            + "; boundary=" + BOUNDARY);

                    // 获取HttpURLConnection对象的输出流
                    DataOutputStream out = new DataOutputStream(
                            con.getOutputStream());

                    // 发送文本字段参数
                    if (textParams != null) {
                        StringBuffer strBuf = new StringBuffer();
                        Iterator<Map.Entry<String, String>> iter = textParams
                                .entrySet().iterator();
                        // The first field is written without a leading CRLF, and each later field
                        // starts with one. This makes every value end with CRLF before the next
                        // boundary: two fields give
                        // "--B\r\n...name=\"key\"\r\n\r\nv1\r\n--B\r\n...".
                        int index = 0;
                        while (iter.hasNext()) {
                            Map.Entry<String, String> entry = iter
                                    .next();
                            String inputName = entry.getKey();
                            String inputValue = entry.getValue();

                            // Null values are skipped and do not advance index, so the next
                            // non-null field is still treated as the first.
                            if (inputValue == null) {
                                continue;
                            }
                            if (index == 0) {
                                strBuf.append(PREFIX).append(BOUNDARY).append(LINE_END);
                                strBuf.append("Content-Disposition: form-data; name=\""
                                        + inputName + "\"" + LINE_END
                                        + LINE_END);
                                strBuf.append(inputValue);
                            } else {
                                strBuf.append(LINE_END).append(PREFIX)
                                        .append(BOUNDARY).append(LINE_END);
                                strBuf.append("Content-Disposition: form-data; name=\""
                                        + inputName + "\"" + LINE_END
                                        + LINE_END);
                                strBuf.append(inputValue);
                            }
                            index++;
                        }
                        // getBytes() uses the platform default charset.
                        out.write(strBuf.toString().getBytes());
                    }

                    // 发送文件数据
                    if (fileParams != null) {
                        for (Map.Entry<String, String> file : fileParams.entrySet()) {
                            StringBuffer strBuf = new StringBuffer();

                            String inputName = file.getKey();
                            String inputValue = file.getValue();
                            if (inputValue == null) {
                                continue;
                            }
                            // The part's filename is the last path component, so "/sdcard/a.jpg"
                            // becomes "a.jpg". The content type is always
                            // application/octet-stream.
                            File file1 = new File(inputValue);
                            String filename =file1.getName();

                            // The leading CRLF ends the previous part's value before the file
                            // part's boundary.
                            strBuf.append(LINE_END).append(PREFIX).append(BOUNDARY)
                                    .append(LINE_END);
                            strBuf.append("Content-Disposition: form-data; name=\"" + inputName + "\"; filename=\"" + filename + "\"" + LINE_END);
                            strBuf.append( "Content-Type: " + "application/octet-stream"  + LINE_END + LINE_END);

                            out.write(strBuf.toString().getBytes());

                            DataInputStream in = new DataInputStream(
                                    new FileInputStream(file1));
                            //用于存放每次读取的字节串
                            byte[] bufferOut = new byte[1024];
                            //每次读取的长度
                            int bytes = 0;
                            // The file is copied in chunks of up to 1024 bytes until read returns
                            // -1.
                            while ((bytes = in.read(bufferOut)) != -1) {
                                //把读取到的字节串写入到out中
                                out.write(bufferOut, 0, bytes);
                            }
                            in.close();
                        }
                        //最后一次写入文件参数
                        StringBuffer strBuf = new StringBuffer();
                        out.write(strBuf.toString().getBytes());
                    }

                    //写入参数的结束标识
                    byte[] endData = ("\r\n--" + BOUNDARY + PREFIX + LINE_END)
                            .getBytes();
                    // Writes the closing delimiter "\r\n--B--\r\n", which ends the body after the
                    // last part.
                    out.write(endData);
                    //刷新输出流
                    out.flush();
                    //关闭流
                    out.close();

                    // 定义BufferedReader输入流来读取URL的响应
                    StringBuffer strBuf = new StringBuffer();
                    // The response body is read in full and then dropped. getInputStream throws an
                    // IOException when the HTTP status is 400 or higher, which sends those
                    // responses to the error path.
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(con.getInputStream()));
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        strBuf.append(line).append("\n");
                    }

                    //主动关闭reader
                    reader.close();
                    // On success the callback receives the key directory and the file name, not
                    // the response text.
                    if (mainHandler != null)
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(dir, fileName);
                                }
                                LogUtils.logError(".............","");
                            }
                        });
                } catch (final Exception ex) {
                    // The error callback is posted to the main thread first. After that,
                    // IOExceptions are only printed, and any other exception is rethrown on this
                    // background thread.
                    if (mainHandler != null)
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.logError("Exception", "发送POST请求出错: " + url);
                                if (callback != null) {
                                    callback.onError(ex);
                                }
                            }
                        });
                    // IO 异常只打印，其他异常继续抛出
                    if (ex instanceof IOException) {
                        ex.printStackTrace();
                    } else {
                        throw (RuntimeException) ex;
                    }

                } finally {
                    // Runs on both the success and the failure path, releasing the connection.
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * The upload result contract. postMultipart calls both methods on the main thread through
     * mainHandler.
     */
    public interface UploadCallback {
        void onSuccess(String key, String fileName);
        void onError(Exception e);
    }

}
