/*
 * Builds one shared mocked web app for the tests. root() copies src/main/webapp into a temporary
 * directory and points StaticFuncs and TimeZoneManager at it. context() mocks a ServletContext
 * over that copy and over INIT, then hands FileUtility a config built from it. Both are lazy,
 * synchronized and run once per JVM, so every test sees the same files and init parameters.
 */
package com.obvivio;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.obvivio.activeportal.utils.FileUtility;
import com.obvivio.reportcast.utils.StaticFuncs;
import com.obvivio.reportcast.utils.TimeZoneManager;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

/** One mocked web app for all tests: a copy of src/main/webapp served like a strict container. */
public final class WebApp {
	/**
	 * Init parameters served by the mocked context; the answers read this map on each call, so
	 * entries a test adds are visible at once.
	 */
	public static final Map<String, String> INIT = new HashMap<String, String>();
	private static File root;
	private static ServletContext context;

	public static synchronized File root() {
		if (root == null) {
			try {
				// Files.walk lists a directory before its contents, so each directory is created
				// empty before its files are copied into it.
				Path to = Files.createTempDirectory("webapp");
				Path from = Paths.get("src/main/webapp");
				try (Stream<Path> s = Files.walk(from)) {
					for (Path p : (Iterable<Path>) s::iterator)
						if (!p.equals(from))
							Files.copy(p, to.resolve(from.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
				}
				root = to.toFile();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			// This runs only after the copy succeeds, so the static helpers never point at a
			// half-built tree.
			StaticFuncs.setWebAppPath(root.getPath());
			TimeZoneManager.initialize(root.getPath(), "PST");
		}
		return root;
	}

	public static synchronized ServletContext context() {
		if (context == null) {
			// Sets the help doc base init parameter to "local" before any lookup can read it.
			INIT.put("AC_DOC_BASE", "local");
			ServletContext c = mock(ServletContext.class);
			when(c.getResourceAsStream(anyString())).thenAnswer(a -> {
				String p = a.getArgument(0);
				File f = new File(root(), p);
				// Paths without a leading slash, and paths that are not regular files, yield null,
				// as a strict container returns them.
				return p.startsWith("/") && f.isFile() ? new FileInputStream(f) : null;
			});
			when(c.getRealPath(anyString())).thenAnswer(a -> new File(root(), (String) a.getArgument(0)).getPath());
			when(c.getInitParameterNames()).thenAnswer(a -> Collections.enumeration(INIT.keySet()));
			when(c.getInitParameter(anyString())).thenAnswer(a -> INIT.get(a.getArgument(0)));
			context = c;
			FileUtility.setServletConfig(config());
		}
		return context;
	}

	/**
	 * Each call returns a new mock ServletConfig, all of them sharing the one context.
	 */
	public static ServletConfig config() {
		ServletContext c = context();
		ServletConfig config = mock(ServletConfig.class);
		when(config.getServletContext()).thenReturn(c);
		return config;
	}
}
