/*
 * Stand-in for the ads-control server that AndroidApp2 asks
 * (http://staging.example/blackberry/AdsControl.php): a small HTTP server on loopback that serves
 * the two ad counts it was started with. The app's URL stays as it is; the JVM's http.proxyHost and
 * http.proxyPort point the request here.
 */
package adscontrol;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AdsControlServer {

	private final HttpServer server;

	/**
	 * Starts serving {"Android":{"BannerAds":"bannerAds","interstitialAds":"interstitialAds"}} at
	 * /blackberry/AdsControl.php on a free loopback port.
	 */
	public AdsControlServer(String bannerAds, String interstitialAds) throws IOException {

		final byte[] body = ("{\"Android\":{\"BannerAds\":\"" + bannerAds + "\",\"interstitialAds\":\"" + interstitialAds + "\"}}")
				.getBytes(StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/blackberry/AdsControl.php", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(body);
			}
		});
		server.start();
	}

	/**
	 * Points the JVM's HTTP requests at this server, as their proxy.
	 */
	public void useAsProxy() {

		System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {

		server.stop(0);
	}
}
