package com.obvivio;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.obvivio.activeportal.idapiadapter.AcBaseAdapter;
import com.obvivio.reportcast.utils.BaseRequestHandlerBean;
import com.obvivio.standin.StandInServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.IntSupplier;

import javax.servlet.http.HttpServletRequest;

/** One stand-in server for all tests, on a free loopback port, and request handlers as a web app builds them. */
public final class StandIn {
	private static StandInServer server;

	public static synchronized StandInServer server() {
		if (server == null) {
			try {
				server = StandInServer.start(0, 0);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return server;
	}

	public static String url() {
		return server().getUrl();
	}

	/**
	 * A request handler over a mocked request that carries serverurl, volume and authid, and the given
	 * name/value pairs.
	 */
	public static BaseRequestHandlerBean handler(String... nameValues) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("serverurl", url());
		params.put("volume", server().getVolume().name);
		params.put("authid", "test-auth");
		for (int i = 0; i + 1 < nameValues.length; i += 2)
			params.put(nameValues[i], nameValues[i + 1]);
		HttpServletRequest req = mock(HttpServletRequest.class);
		when(req.getParameterNames()).thenAnswer(a -> Collections.enumeration(params.keySet()));
		when(req.getParameter(anyString())).thenAnswer(a -> params.get(a.getArgument(0)));
		when(req.getScheme()).thenReturn("http");
		BaseRequestHandlerBean handler = new BaseRequestHandlerBean();
		handler.setRequest(req);
		return handler;
	}

	/** Runs the adapter with a {@link #handler} over the given name/value pairs and returns its result. */
	public static Object run(AcBaseAdapter adapter, String... nameValues) {
		adapter.setParameterHandler(handler(nameValues));
		return adapter.execute();
	}

	/** A loopback URL whose port has nothing listening. */
	public static String closedPortUrl() throws IOException {
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			return "http://localhost:" + s.getLocalPort();
		}
	}

	/** Runs the load-test clients on daemon threads with goon set, until one has connected; goon is cleared after. */
	public static void runClients(List<? extends Runnable> clients, IntSupplier succeeded, Consumer<Boolean> goon) throws InterruptedException {
		goon.accept(true);
		try {
			for (Runnable c : clients) {
				Thread t = new Thread(c);
				t.setDaemon(true);
				t.start();
			}
			while (succeeded.getAsInt() == 0)
				Thread.sleep(50);
		} finally {
			goon.accept(false);
		}
	}
}
