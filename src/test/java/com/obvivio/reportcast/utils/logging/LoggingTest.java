/*
 * Exercises two logging paths. The first is a LogCategory that passes events at or above its level
 * to its writers. The second is the JulUtil helpers, which put exception and stack text into a
 * java.util.logging Logger. Both tests capture output in lists, so nothing is written to files or
 * the console.
 */
package com.obvivio.reportcast.utils.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class LoggingTest {
	@Test
	public void categoryWritesEventsAtOrAboveItsLevel() throws Exception {
		final List<String> lines = new ArrayList<String>();
		LogWriter writer = new LogWriter() {
			public void write(String line) {
				lines.add(line);
			}
		};
		LogCategory cat = LogCategory.getInstance("Report");
		// Names are matched ignoring case, so both calls give the one shared category.
		assertSame(cat, LogCategory.getInstance("report"));
		cat.addWriter(writer);
		// The same writer is added twice, yet only one line is expected below, so a duplicate
		// writer must not double the output.
		cat.addWriter(writer);
		// Expected to be dropped at the category's starting level, before setLevel is ever called.
		cat.info("not written");
		cat.setLevel(LogCategory.WARNING);
		cat.info("not written either");
		cat.warn("disk low", new IllegalStateException("95% full"));
		assertEquals(1, lines.size());
		// Expected form: a prefix, a date, a time with milliseconds after a comma, the level in
		// brackets, the message, then the exception's message. (?s) lets trailing line breaks
		// match.
		assertTrue(lines.get(0), lines.get(0).matches("(?s).+: \\d+-\\d+-\\d+ \\d+:\\d+:\\d+,\\d+ \\[ WARNING \\] disk low 95% full \\s*"));
	}

	@Test
	public void julUtilLogsTheStackTrace() {
		final List<LogRecord> records = new ArrayList<LogRecord>();
		Logger logger = Logger.getLogger("LoggingTest");
		// Stops records from reaching the root logger's handlers, so only the handler added below
		// collects them.
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord r) {
				records.add(r);
			}
			public void flush() {
			}
			public void close() {
			}
		});
		JulUtil.logMsg(logger, new IllegalArgumentException("bad id"), Level.SEVERE, "lookup failed");
		JulUtil.dumpStack(logger, "here");
		assertEquals(2, records.size());
		assertTrue(records.get(0).getMessage().startsWith("lookup failed"));
		assertTrue(records.get(0).getMessage().contains("IllegalArgumentException: bad id"));
		// dumpStack is expected to log at WARNING, with text that says "trace dump".
		assertEquals(Level.WARNING, records.get(1).getLevel());
		assertTrue(records.get(1).getMessage().contains("trace dump"));
	}
}
