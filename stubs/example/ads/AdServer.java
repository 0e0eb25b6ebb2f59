package example.ads;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/** Stand-in for the ad server at ads.example: it gives one app its rewarded order. */
public class AdServer {
	public final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

	public AdServer(String appId, String order) throws IOException {
		server.createContext("/videoAds/videoAdsPriority.jsp", exchange -> {
			byte[] body = exchange.getRequestURI().getQuery().contains("appid=" + appId + "&") ? order.getBytes() : new byte[0];
			exchange.sendResponseHeaders(200, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
