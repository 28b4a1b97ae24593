/*
 * A plain stand-in for the repository/report server, a whole host program that is not rebuilt. It
 * lets the project's code run on this machine: it listens on a loopback address only, takes SOAP
 * 1.1 posts on any path (plain, or multipart/related with the envelope first and attachments by
 * Content-ID), reads each body element into the binding's own bean with Axis, hands it to the
 * operation's handler, and writes the handler's answer bean back with the same type mappings.
 * Every answer is computed from the request and the in-memory volume; errors are SOAP faults.
 * The same handler also answers over TLS on a second loopback port, reported as the node's SSL
 * port, with the loopback-only key in standin.p12 (password "standin") beside this class.
 *
 * Start it with: java -cp ... com.obvivio.standin.StandInServer [port [sslPort]]   (default port
 * 8000; a free TLS port unless given)
 */
package com.obvivio.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.mail.BodyPart;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.encoding.TypeMappingRegistry;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;
import org.apache.axis.message.MessageElement;
import org.apache.axis.server.AxisServer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class StandInServer {
   public static final String PUBLIC_NS = "http://schemas.obvivio.com/actuate11";
   public static final String INTERNAL_NS = "http://schemas.obvivio.com/actuate11/internal";
   public static final String SGI_NS = "http://www.obvivio.com/SgiCoreService";
   static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

   private final HttpServer http;
   private final HttpsServer https;
   /** Each connection is served on its own thread, so one can't hold up the others. */
   private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r);
      t.setDaemon(true);
      return t;
   });
   private final AxisServer engine = new AxisServer();
   private final Volume volume = new Volume();
   private final List<Object> handlers = new ArrayList<Object>();

   private StandInServer(int port, int sslPort) throws Exception {
      register(com.obvivio.schemas.BindingTypeList.BEANS, com.obvivio.schemas.BindingTypeList.ENUMS, PUBLIC_NS);
      register(com.obvivio.schemas.internal.BindingTypeList.BEANS, com.obvivio.schemas.internal.BindingTypeList.ENUMS, INTERNAL_NS);
      handlers.add(new SystemOps(this));
      handlers.add(new FileOps(this));
      handlers.add(new JobOps(this));
      handlers.add(new UserOps(this));
      handlers.add(new ConfigOps(this));
      http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      http.createContext("/", this::handle);
      http.setExecutor(workers);
      char[] password = "standin".toCharArray();
      KeyStore keys = KeyStore.getInstance("PKCS12");
      try (java.io.InputStream in = StandInServer.class.getResourceAsStream("standin.p12")) {
         keys.load(in, password);
      }
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(keys, password);
      SSLContext tls = SSLContext.getInstance("TLS");
      tls.init(kmf.getKeyManagers(), null, null);
      https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), sslPort), 0);
      https.setHttpsConfigurator(new HttpsConfigurator(tls));
      https.createContext("/", this::handle);
      https.setExecutor(workers);
   }

   /** Starts a stand-in on the loopback address, plain and TLS; port 0 takes a free port. */
   public static StandInServer start(int port, int sslPort) throws Exception {
      StandInServer server = new StandInServer(port, sslPort);
      server.http.start();
      server.https.start();
      return server;
   }

   public static void main(String[] args) throws Exception {
      StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000, args.length > 1 ? Integer.parseInt(args[1]) : 0);
      System.out.println("Stand-in server listening on " + server.getUrl() + " and https://localhost:" + server.getSslPort());
   }

   public int getPort() {
      return http.getAddress().getPort();
   }

   public int getSslPort() {
      return https.getAddress().getPort();
   }

   /** The server URL that the code's settings take, such as http://localhost:8000. */
   public String getUrl() {
      return "http://localhost:" + getPort();
   }

   public Volume getVolume() {
      return volume;
   }

   public void stop() {
      http.stop(0);
      https.stop(0);
      workers.shutdown();
   }

   private void register(Class[] beans, Class[] enums, String ns) {
      TypeMappingRegistry tmr = engine.getTypeMappingRegistry();
      for (String style : new String[] {"", "http://schemas.xmlsoap.org/soap/encoding/"}) {
         TypeMapping tm = (TypeMapping)tmr.getOrMakeTypeMapping(style);
         for (Class c : beans) {
            QName q = new QName(ns, c.getSimpleName());
            tm.register(c, q, new BeanSerializerFactory(c, q), new BeanDeserializerFactory(c, q));
         }
         for (Class c : enums) {
            QName q = new QName(ns, c.getSimpleName());
            tm.register(c, q, new EnumSerializerFactory(c, q), new EnumDeserializerFactory(c, q));
         }
      }
   }

   private void handle(HttpExchange ex) throws IOException {
      Exchange call = new Exchange();
      String host = ex.getRequestHeaders().getFirst("Host");
      if (host != null) {
         call.host = host.replaceAll(":\\d+$", "");
      }
      call.port = getPort();
      String answer;
      int status = 200;
      try {
         byte[] body = ex.getRequestBody().readAllBytes();
         String type = ex.getRequestHeaders().getFirst("Content-Type");
         if (type != null && type.toLowerCase().startsWith("multipart/")) {
            MimeMultipart mp = new MimeMultipart(new ByteArrayDataSource(body, type.replaceAll(";\\s*([\\w-]+)=([^\";]+)", ";$1=\"$2\"")));
            body = mp.getBodyPart(0).getInputStream().readAllBytes();
            for (int i = 1; i < mp.getCount(); i++) {
               BodyPart part = mp.getBodyPart(i);
               String id = ((MimeBodyPart)part).getContentID();
               call.attachments.put(id == null ? String.valueOf(i) : id.replaceAll("^<|>$", ""), part.getInputStream().readAllBytes());
            }
         }
         answer = dispatch(body, call);
      } catch (StandInFault f) {
         status = 500;
         answer = fault("Client", f.getMessage(), f.getErrorCode(), f.getParameters());
      } catch (Exception e) {
         status = 500;
         answer = fault("Server", String.valueOf(e), null, new String[0]);
      }
      byte[] envelope = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + SOAP_NS
            + "\"><soapenv:Body>" + answer + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
      byte[] out = envelope;
      String outType = "text/xml; charset=utf-8";
      if (!call.answerAttachments.isEmpty()) {
         try {
            MimeMultipart mp = new MimeMultipart("related") {{ contentType = "multipart/related; boundary=MIME_boundary"; }};
            MimeBodyPart root = new MimeBodyPart();
            root.setDataHandler(new javax.activation.DataHandler(new ByteArrayDataSource(envelope, "text/xml; charset=utf-8")));
            root.setContentID("<root>");
            mp.addBodyPart(root);
            for (Map.Entry<String, byte[]> a : call.answerAttachments.entrySet()) {
               MimeBodyPart part = new MimeBodyPart();
               part.setDataHandler(new javax.activation.DataHandler(new ByteArrayDataSource(a.getValue(), "application/octet-stream")));
               part.setHeader("Content-Transfer-Encoding", "binary");
               part.setContentID("<" + a.getKey() + ">");
               mp.addBodyPart(part);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            mp.writeTo(bytes);
            out = bytes.toByteArray();
            outType = mp.getContentType().replaceAll("\\s+", " ") + "; type=\"text/xml\"; start=\"<root>\"";
         } catch (Exception e) {
            throw new IOException(e);
         }
      }
      ex.getResponseHeaders().add("Content-Type", outType);
      ex.sendResponseHeaders(status, out.length);
      try (OutputStream os = ex.getResponseBody()) {
         os.write(out);
      }
   }

   private String dispatch(byte[] body, Exchange call) throws Exception {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      Document doc = dbf.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(body));
      Element envelope = doc.getDocumentElement();
      Element op = null;
      for (Element part : children(envelope)) {
         if ("Header".equals(part.getLocalName())) {
            for (Element h : children(part)) {
               call.headers.put(h.getLocalName(), h.getTextContent().trim());
            }
         } else if ("Body".equals(part.getLocalName())) {
            op = children(part).get(0);
         }
      }
      String name = op.getLocalName();
      if (SGI_NS.equals(op.getNamespaceURI())) {
         return invoke("sgi" + name, op, Element.class, call).toString();
      }
      boolean internal = INTERNAL_NS.equals(op.getNamespaceURI());
      String ns = internal ? INTERNAL_NS : PUBLIC_NS;
      Class requestClass = Class.forName((internal ? "com.obvivio.schemas.internal." : "com.obvivio.schemas.") + name);
      op = (Element)doc.renameNode(op, ns, name);
      normalize(op, ns);
      MessageContext mc = new MessageContext(engine);
      mc.setEncodingStyle("");
      Message msg = new Message("<soapenv:Envelope xmlns:soapenv=\"" + SOAP_NS + "\"><soapenv:Body>" + toXml(op)
            + "</soapenv:Body></soapenv:Envelope>");
      msg.setMessageContext(mc);
      MessageElement element = (MessageElement)msg.getSOAPEnvelope().getBodyElements().get(0);
      Object request = element.getValueAsType(new QName(ns, name), requestClass);
      Object response = invoke(Character.toLowerCase(name.charAt(0)) + name.substring(1), request, requestClass, call);
      StringWriter w = new StringWriter();
      MessageContext out = new MessageContext(engine);
      out.setEncodingStyle("");
      SerializationContext sc = new SerializationContext(w, out);
      sc.setPretty(false);
      sc.setSendDecl(false);
      sc.setDoMultiRefs(false);
      sc.serialize(new QName(ns, response.getClass().getSimpleName()), null, response, null, response.getClass(), Boolean.FALSE, Boolean.FALSE);
      return w.toString();
   }

   /** Calls the handler method of this name that takes the request; its exception passes through. */
   Object invoke(String method, Object request, Class requestClass, Exchange call) throws Exception {
      for (Object h : handlers) {
         Method m;
         try {
            m = h.getClass().getMethod(method, requestClass, Exchange.class);
         } catch (NoSuchMethodException e) {
            continue;
         }
         try {
            return m.invoke(h, request, call);
         } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception)e.getCause() : e;
         }
      }
      throw new StandInFault("3000", "Operation not supported by the stand-in: " + method);
   }

   private static void normalize(Element e, String ns) {
      for (Element c : children(e)) {
         normalize((Element)e.getOwnerDocument().renameNode(c, ns, c.getLocalName()), ns);
      }
   }

   static List<Element> children(Element e) {
      List<Element> list = new ArrayList<Element>();
      for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
         if (n instanceof Element) {
            list.add((Element)n);
         }
      }
      return list;
   }

   private static String toXml(Node node) throws Exception {
      StringWriter w = new StringWriter();
      javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      t.transform(new DOMSource(node), new StreamResult(w));
      return w.toString();
   }

   static String escape(String s) {
      return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
   }

   private static String fault(String code, String message, String errorCode, String[] parameters) {
      StringBuilder sb = new StringBuilder("<soapenv:Fault><faultcode>soapenv:" + code + "</faultcode><faultstring>"
            + escape(message) + "</faultstring><detail>");
      if (errorCode != null) {
         sb.append("<ErrorCode xmlns=\"" + PUBLIC_NS + "\">" + escape(errorCode) + "</ErrorCode><Description xmlns=\""
               + PUBLIC_NS + "\"><Message>" + escape(message) + "</Message>");
         for (int i = 0; i < parameters.length; i++) {
            if (parameters[i] == null || parameters[i].isEmpty()) {
               continue; // a parameter with no value is left out
            }
            sb.append("<Parameter" + (i + 1) + ">" + escape(parameters[i]) + "</Parameter" + (i + 1) + ">");
         }
         sb.append("</Description>");
      }
      return sb.append("</detail></soapenv:Fault>").toString();
   }
}
