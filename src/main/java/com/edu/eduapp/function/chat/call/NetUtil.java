/*
 * Offers two ways to test whether a URL is reachable. checkUrl makes an HTTP request on a new
 * thread and reports the result through a ValidListener callback. checkUrl2 blocks the caller and
 * only tries a TCP connection to the URL's host and port.
 */
package com.edu.eduapp.function.chat.call;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URL;

public class NetUtil {
    /**
     * Returns at once. The listener is called on the background thread, not the caller's, with
     * timeOut in milliseconds used for both connect and read.
     */
    public static void checkUrl(final String httpUrl, final int timeOut, final ValidListener listener) {
        new Thread(() -> {
            try {
                URL url = new URL(httpUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setUseCaches(false);//关闭缓存
                conn.setInstanceFollowRedirects(true);//自动跟随重定向
                conn.setConnectTimeout(timeOut);
                conn.setReadTimeout(timeOut);
                try {
                    conn.connect();
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.valid(false);
                    return;
                }
                int responseCode = conn.getResponseCode();
                // Codes 100–399 count as reachable. For example, 200 or 302 gives true, while 404
                // or 500 gives false.
                if (responseCode < 100 || responseCode >= 400) {//当返回 码在100-399时认为 正常的请求
                    listener.valid(false);
                }else {
                    listener.valid(true);
                }

            } catch (Exception e) {
                e.printStackTrace();
                listener.valid(false);
            }
        }).start();


    }

    public interface ValidListener {
        /**
         * Receives the reachability result of checkUrl.
         */
        void valid(boolean valid);
    }

    /**
     * @param hostUrl   输入外网IP 或网址
     * @param timeOutMillis 输入超时间 单位毫秒  如2000毫秒
     * @return true 连通；false 不连同
     */
    public Boolean checkUrl2(String hostUrl, int timeOutMillis) {
        Socket sock = null;
        try {
            URL url = new URL(hostUrl);
            String hostName = url.getHost();
            int port = url.getPort() == -1 ? 80 : url.getPort();
            SocketAddress sockaddr = new InetSocketAddress(InetAddress.getByName(hostName), port);
            //检测一下指定地址的端口可不可以连上，连不上则证明网址不能连接
            sock = new Socket();
            // Blocks for at most timeOutMillis while connecting. The host-name lookup on the line
            // above is not bound by that limit. On Android, network calls like this one are
            // refused on the main thread.
            sock.connect(sockaddr, timeOutMillis);
            return sock.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            // A bad URL, an unknown host, a refused connection or a timeout all give false. The
            // finally block closes the socket whenever one was created.
            return false;
        } finally {
            if (sock != null) {
                try {
                    sock.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
