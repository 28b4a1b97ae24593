/*
 * Each test sends an envelope of header and body to the server StandIn runs, then reads the
 * HttpResponse one SinglePart at a time. A part is read either as a plain stream or through
 * SoapParser with a Handler that collects element text. A download answers with the envelope part
 * and then the attachment part. The tests read that answer with several buffer sizes, a quoted
 * boundary, chunked encoding and a stream that reports nothing available. Uploads send a byte
 * array or a stream as a MIME part, once more over a connection that drops midway.
 */
package com.obvivio.reportcast.utils;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvivio.StandIn;
import com.obvivio.common.util.AcLocale;
import com.obvivio.common.util.LocaleManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The own SOAP-over-HTTP client (envelope, request, response parts, parser) against the stand-in, and Base64. */
public class SoapHttpTest {
	private static final AcLocale LOCALE = LocaleManager.instance().getLocale("en_US");
	private static final String NS = "http://schemas.obvivio.com/actuate11";
	/**
	 * Only the Name and IsExecutable columns are asked for, and the Handler pairs them per file
	 * type.
	 */
	private static final String SELECT_FILE_TYPES = "<SOAP-ACTU:SelectFileTypes xmlns:SOAP-ACTU=\"" + NS
			+ "\">\n<ResultDef>\n<String>Name</String>\n<String>IsExecutable</String>\n</ResultDef>\n</SOAP-ACTU:SelectFileTypes>\n";
	/** Non-ASCII text, then every byte value, long enough that the answer comes in more than one read. */
	private static final byte[] DATA = new byte[20000];
	static {
		// The UTF-8 text is followed by the low byte of each index, so every value from 0 to 255
		// recurs, CR, LF and dash included.
		byte[] text = "Grüße, € ünïcødé\r\n".getBytes(UTF_8);
		for (int i = 0; i < DATA.length; i++)
			DATA[i] = i < text.length ? text[i] : (byte) i;
	}

	/** Body element texts by upper-cased name, and IsExecutable by file type name. */
	static class Handler extends DefaultSoapHandler {
		/**
		 * Both maps fill while the parse runs. text keeps the latest characters per element name,
		 * so at a FILETYPE end tag it holds that type's own NAME and ISEXECUTABLE.
		 */
		final Map<String, String> text = new HashMap<String, String>(), executable = new HashMap<String, String>();

		@Override
		public void bodyCharacters(char[] c, int start, int len) {
			// put replaces any earlier value, so only the most recent text for the element named
			// by sLocalName is kept.
			text.put(sLocalName, new String(c, start, len));
		}

		@Override
		public void endBodyElement(String uri, String name, String qName) {
			if ("FILETYPE".equals(name))
				executable.put(text.get("NAME"), text.get("ISEXECUTABLE"));
		}
	}

	/**
	 * Every request carries the same auth ID, target volume and locale in its header. The body is
	 * the raw XML string that is passed in.
	 */
	static SoapEnvelope envelope(String body) {
		SoapHeader header = new SoapHeader();
		header.addProperty("AuthId", "test-auth");
		header.addProperty("TargetVolume", StandIn.server().getVolume().name);
		header.addProperty("Locale", LOCALE.getID());
		SoapBody soapBody = new SoapBody();
		soapBody.setContent(body);
		SoapEnvelope envelope = new SoapEnvelope();
		envelope.setHeader(header);
		envelope.setBody(soapBody);
		return envelope;
	}

	static Handler parse(InputStream part) throws Exception {
		Handler handler = new Handler();
		// The handler is returned so a test can read what it collected after the parse.
		new SoapParser(handler).parse(part);
		return handler;
	}

	static byte[] read(InputStream part) throws IOException {
		return part.readAllBytes();
	}

	/** Reads the part with n-byte buffers, or byte by byte with n 0. */
	static byte[] read(InputStream part, int n) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The buffer is at least one byte long, so it exists even when n is 0 and is not used.
		byte[] buf = new byte[Math.max(n, 1)];
		// The loop ends at -1, the end of this part, and writes exactly the r bytes the last read
		// gave, or the single byte.
		for (int r; (r = n == 0 ? part.read() : part.read(buf, 0, n)) != -1;)
			if (n == 0)
				out.write(r);
			else
				out.write(buf, 0, r);
		return out.toByteArray();
	}

	/** The stand-in's answer to a download, re-sent with chunked transfer encoding in chunks of the given size. */
	private HttpResponse chunkedDownload(String fileId, int chunk) throws Exception {
		HttpResponse sent = download(fileId);
		// The whole raw answer, status line and headers included, is taken from the response's
		// stream before any part is read.
		byte[] raw = sent.getInputStream().readAllBytes();
		String head = new String(raw, ISO_8859_1);
		// body is the index just past the blank line that ends the headers.
		int body = head.indexOf("\r\n\r\n") + 4;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The headers are copied without the final CRLF, and any Content-Length header, whatever
		// its case, becomes Transfer-Encoding: chunked.
		out.write(head.substring(0, body - 2).replaceAll("(?i)content-length: \\d+", "Transfer-Encoding: chunked").getBytes(ISO_8859_1));
		for (int i = body; i < raw.length; i += chunk) {
			int n = Math.min(chunk, raw.length - i);
			// The CRLF before each size line first ends the headers and later ends the previous
			// chunk's data. For example, 12 bytes in chunks of 5 give sizes 5, 5 and 2, followed
			// by the 0 terminator.
			out.write(("\r\n" + Integer.toHexString(n) + "\r\n").getBytes(ISO_8859_1));
			out.write(raw, i, n);
		}
		out.write("\r\n0\r\n\r\n".getBytes(ISO_8859_1));
		// The rebuilt bytes are wrapped in a new HttpResponse tied to the original request.
		return new HttpResponse(new ByteArrayInputStream(out.toByteArray()), sent.getRequest());
	}

	private HttpRequest request() throws Exception {
		return HttpRequest.instance(this, LOCALE, StandIn.url());
	}

	/**
	 * The content ID names the MIME part, which sendMultipartTo is later given in angle brackets.
	 */
	private static String upload(String name, String contentId) {
		return "<a:UploadFile xmlns:a=\"" + NS + "\"><NewFile><Name>" + name + "</Name></NewFile><Content><ContentId>"
				+ contentId + "</ContentId></Content></a:UploadFile>";
	}

	private HttpResponse download(String fileId) throws Exception {
		return envelope("<a:DownloadFile xmlns:a=\"" + NS + "\"><FileId>" + fileId
				+ "</FileId><DownloadEmbedded>false</DownloadEmbedded></a:DownloadFile>").sendTo(request());
	}

	private static String stored() {
		// Each call stores DATA under the same path and returns the file id that download asks
		// for.
		return StandIn.server().getVolume().file("/i10-download.bin", DATA, null).id;
	}

	@Test
	public void sendsSelectFileTypesAndParsesTheAnswer() throws Exception {
		HttpResponse response = envelope(SELECT_FILE_TYPES).sendTo(request());
		Handler handler = parse(response.getNextPart());
		// The answer has one part only, so a second getNextPart returns null.
		assertNull(response.getNextPart());
		assertNull(handler.eo);
		assertEquals("true", handler.executable.get("rptdesign"));
		assertEquals("false", handler.executable.get("rptdocument"));
	}

	@Test
	public void faultFillsTheErrorObject() throws Exception {
		// Asking for a missing file by name gives a fault carrying the error code, with the file
		// name as its first parameter. The message ends by listing that parameter.
		Handler handler = parse(envelope("<a:DownloadFile xmlns:a=\"" + NS
				+ "\"><FileName>/i10-missing.bin</FileName></a:DownloadFile>").sendTo(request()).getNextPart());
		assertEquals("3072", handler.eo.getProperty("ERRORCODE"));
		assertEquals("/i10-missing.bin", handler.eo.getProperty("PARAMETER1"));
		assertTrue(handler.eo.getProperty("message").endsWith("does not exist.\nPARAMETER1 = /i10-missing.bin"));
	}

	@Test
	public void uploadsByteArrayAsMimePart() throws Exception {
		// The envelope goes first and DATA follows as a part whose content ID matches the one the
		// upload names. The volume must then hold the same bytes exactly.
		HttpResponse response = envelope(upload("/i10-bytes.bin", "bytes")).sendMultipartTo(request(), DATA, "<bytes>");
		assertNull(parse(response.getNextPart()).eo);
		assertArrayEquals(DATA, StandIn.server().getVolume().byPath("/i10-bytes.bin").content);
	}

	/** The first connection (through a proxy that resets it after 200000 bytes) fails after the envelope part and some of the attachment went out. */
	@Test
	public void retryAfterDropSendsWholeRequestAgain() throws Exception {
		// 4 << 20 is 4 MiB, far more than the proxy reads before resetting, so the first send is
		// cut off partway through the attachment.
		byte[] big = new byte[4 << 20];
		// Each payload is sent once as an array and once as a stream, each to its own path.
		for (boolean stream : new boolean[] {false, true}) {
			String path = "/i10-retry-" + stream + ".bin";
			try (ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
				new Thread(() -> {
					try (Socket s = proxy.accept()) {
						String got = "";
						byte[] b = new byte[8192];
						// Reads and discards until 200000 chars have come. ISO-8859-1 turns each
						// byte into one char, so that is 200000 bytes.
						for (int n; got.length() < 200000 && (n = s.getInputStream().read(b)) > 0;)
							got += new String(b, 0, n, ISO_8859_1);
						// Lingering with a zero timeout makes the close send a reset rather than a
						// normal end, so the client sees a dropped connection.
						s.setSoLinger(true, 0);
					} catch (IOException e) {
					}
				}).start();
				HttpRequest request = HttpRequest.instance(this, LOCALE, StandIn.url(), true);
				// The socket the instance opened is closed, so the one created next goes through
				// the proxy set in between.
				request.getResponse().closeSocket();
				request.setProxy("localhost", proxy.getLocalPort());
				request.createSocket();
				SoapEnvelope envelope = envelope(upload(path, "retry"));
				HttpResponse response = stream ? envelope.sendMultipartTo(request, new ByteArrayInputStream(big), "<retry>")
						: envelope.sendMultipartTo(request, big, "<retry>");
				// The request must have been sent again in full, since the stored content has to
				// match all 4 MiB.
				assertNull(parse(response.getNextPart()).eo);
			}
			assertArrayEquals(big, StandIn.server().getVolume().byPath(path).content);
		}
	}

	/** The request line names the path of the URL, not just "/". */
	@Test
	public void requestLineNamesTheUrlsPath() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// The test expects the request line to have gone out by the time getOutputStream
			// returns, with the URL's path and query.
			HttpRequest.instance(this, LOCALE, "http://localhost:" + server.getLocalPort() + "/soap/x?a=1", true).getOutputStream();
			try (Socket s = server.accept()) {
				assertEquals("POST /soap/x?a=1 HTTP/1.1", new BufferedReader(new InputStreamReader(s.getInputStream(), ISO_8859_1)).readLine());
			}
		}
	}

	@Test
	public void quotedBoundarySplitsTheParts() throws Exception {
		HttpResponse sent = download(stored());
		// The boundary parameter is rewritten in quoted form, and the parser must strip the quotes
		// to find the delimiters.
		String raw = new String(sent.getInputStream().readAllBytes(), ISO_8859_1).replaceFirst("boundary=MIME_boundary", "boundary=\"MIME_boundary\"");
		HttpResponse response = new HttpResponse(new ByteArrayInputStream(raw.getBytes(ISO_8859_1)), sent.getRequest());
		// The envelope part is read and thrown away, and only the attachment is checked.
		read(response.getNextPart());
		assertArrayEquals(DATA, read(response.getNextPart()));
		assertNull(response.getNextPart());
	}

	/** Spaces after a fault's last element, before its parent ends, leave that element's value. */
	@Test
	public void textBetweenFaultElementsKeepsTheirValues() throws Exception {
		// The two spaces after the ErrorCode end tag must not replace its text before detail
		// closes.
		Handler handler = parse(new ByteArrayInputStream(("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault>"
				+ "<faultstring>Bad</faultstring><detail><ErrorCode>3072</ErrorCode>  </detail></s:Fault></s:Body></s:Envelope>").getBytes(UTF_8)));
		assertEquals("3072", handler.eo.getProperty("ERRORCODE"));
	}

	@Test
	public void uploadsStreamAsMimePart() throws Exception {
		HttpResponse response = envelope(upload("/i10-stream.bin", "stream")).sendMultipartTo(request(),
				new ByteArrayInputStream(DATA), "<stream>");
		assertNull(parse(response.getNextPart()).eo);
		assertArrayEquals(DATA, StandIn.server().getVolume().byPath("/i10-stream.bin").content);
	}

	@Test
	public void readsMultipartAnswerPartByPart() throws Exception {
		HttpResponse response = download(stored());
		SinglePart envelope = response.getNextPart();
		assertEquals("<root>", envelope.getMimeHeaderProperty("content-id"));
		// The attachment's content ID is the CONTENTID text from the envelope, wrapped in angle
		// brackets, and the attachment arrives unencoded as binary.
		String contentId = parse(envelope).text.get("CONTENTID");
		SinglePart attachment = response.getNextPart();
		assertEquals("<" + contentId + ">", attachment.getMimeHeaderProperty("content-id"));
		assertEquals("binary", attachment.getMimeHeaders().getProperty("content-transfer-encoding"));
		assertArrayEquals(DATA, read(attachment));
		assertNull(response.getNextPart());
	}

	/** No body bytes have arrived yet when the first part is asked for. */
	@Test
	public void firstPartStartsAfterPreambleWhenNothingIsAvailableYet() throws Exception {
		HttpResponse sent = download(stored());
		// Only available() is overridden; every read still passes through to the real stream.
		HttpResponse response = new HttpResponse(new FilterInputStream(sent.getInputStream()) {
			@Override
			public int available() {
				return 0;
			}
		}, sent.getRequest());
		SinglePart envelope = response.getNextPart();
		assertEquals("<root>", envelope.getMimeHeaderProperty("content-id"));
		read(envelope);
		assertArrayEquals(DATA, read(response.getNextPart()));
	}

	/** A delimiter that straddles two reads, of a plain or a chunked answer, is not taken for data. */
	@Test
	public void partComesOutExactlyWhateverTheBufferSize() throws Exception {
		byte[] data = Arrays.copyOf(DATA, 8180);
		String id = StandIn.server().getVolume().file("/i14-8180.bin", data, null).id;
		// Each size gets a fresh download, because a response's parts can be read only once.
		for (int n : new int[] {7, 8192}) {
			HttpResponse response = download(id);
			read(response.getNextPart(), n);
			assertArrayEquals(data, read(response.getNextPart(), n));
			assertNull(response.getNextPart());
		}
		// The same file is re-sent in 5-byte chunks and read 16 bytes at a time, so chunk edges
		// and the delimiter fall at different offsets.
		HttpResponse response = chunkedDownload(id, 5);
		read(response.getNextPart(), 16);
		assertArrayEquals(data, read(response.getNextPart(), 16));
		assertNull(response.getNextPart());
	}

	@Test
	public void byteByByteReadStopsAtTheBoundary() throws Exception {
		HttpResponse response = download(stored());
		// Read one byte at a time, the envelope part is expected to end exactly at its closing
		// tag, with no delimiter bytes.
		assertTrue(new String(read(response.getNextPart(), 0), UTF_8).endsWith("</soapenv:Envelope>"));
		assertArrayEquals(DATA, read(response.getNextPart(), 0));
		assertNull(response.getNextPart());
	}

	@Test
	public void readAtOffsetKeepsBytesInOrder() throws Exception {
		HttpResponse response = download(stored());
		SinglePart envelope = response.getNextPart();
		// A read at offset 3 of a 103-byte buffer is expected to fill all 100 requested bytes. The
		// rest of the part and the attachment must still come out intact.
		assertEquals(100, envelope.read(new byte[103], 3, 100));
		read(envelope);
		assertArrayEquals(DATA, read(response.getNextPart()));
	}

	/** Also the retry after a dropped connection goes straight to the given URL, not to a node the cluster names. */
	@Test
	public void daemonRequestConnectsStraightToItsUrl() throws Exception {
		String url = StandIn.url() + "/direct";
		HttpRequest request = HttpRequest.instance(this, LOCALE, url, true);
		assertEquals(url, request.getActualURL());
		// Closing the socket makes sendTo reconnect, and the actual URL is expected to stay the
		// one that was given.
		request.getResponse().closeSocket();
		HttpResponse response = envelope(SELECT_FILE_TYPES).sendTo(request);
		assertEquals(url, response.getRequest().getActualURL());
		assertEquals("true", parse(response.getNextPart()).executable.get("rptdesign"));
	}

	@Test
	public void base64EncodesAndDecodes() throws Exception {
		assertEquals("TWFu", Base64Encode.encode("Man".getBytes(UTF_8)));
		String encoded = Base64.getEncoder().encodeToString(DATA);
		// The stream encoder must match the JDK's Base64 encoder over all of DATA, and decoding
		// that text must give DATA back.
		assertEquals(encoded, Base64Encode.encode(new ByteArrayInputStream(DATA)));
		assertArrayEquals(DATA, Base64Encode.decode(encoded));
		// The stream decoder skips the CRLF and handles the padded last group, so TWFu gives three
		// bytes and TQ== gives one.
		assertArrayEquals("ManM".getBytes(UTF_8), Base64Encode.decode(new ByteArrayInputStream("TWFu\r\nTQ==".getBytes(UTF_8))));
	}

	@Test
	public void base64DecodesUnpaddedAndTrickledInput() throws Exception {
		// Unpadded input decodes too: TQ gives one byte, and TWFuTQ gives a full group plus one
		// byte.
		assertArrayEquals("M".getBytes(UTF_8), Base64Encode.decode("TQ"));
		assertArrayEquals("ManM".getBytes(UTF_8), Base64Encode.decode("TWFuTQ"));
		// At most 5 chars come per read, so groups of four split across reads: the 12 chars arrive
		// as 5, 5 and 2.
		InputStream trickle = new FilterInputStream(new ByteArrayInputStream("TWFuTWFuTWFu".getBytes(UTF_8))) {
			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				return super.read(b, off, Math.min(len, 5));
			}
		};
		assertArrayEquals("ManManMan".getBytes(UTF_8), Base64Encode.decode(trickle));
	}

	@Test
	public void htmlAnswerIsAFaultWithItsText() throws Exception {
		// An HTML answer is expected to turn into a parse fault whose message starts with a fixed
		// text.
		Handler handler = parse(new ByteArrayInputStream("<html><body>Not found</body></html>".getBytes(UTF_8)));
		assertTrue(handler.eo.getMessage().startsWith("An error occurred while parsing the response.\nThe response"));
	}
}
