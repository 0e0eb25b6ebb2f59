package example.ads;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad server at ads.example: the rewarded order given for the appid asked, empty for an unknown app. */
public class AdServer {
	public final Map<String, String> orders = new HashMap<String, String>();
	public final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

	public AdServer() throws IOException {
		server.createContext("/videoAds/videoAdsPriority.jsp", exchange -> {
			String appId = exchange.getRequestURI().getQuery().replaceAll(".*appid=([^&]*).*", "$1");
			byte[] body = orders.getOrDefault(appId, "").getBytes();
			exchange.sendResponseHeaders(200, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
