/*
 * Runs as a load-test client thread. Until Manager.goon turns false, it sleeps a random whole
 * number of seconds and asks the manager for a node URL of the cluster. It then tries a plain TCP
 * connect to that URL's host and port and reports each outcome to the manager, counting failures
 * and successes locally.
 */
package com.obvivio.activeportal.mds;

import java.io.IOException;
import java.net.Socket;
import java.net.URL;
import java.util.Random;

class TestClient implements Runnable
{
    public int numberOfTry = 0;
    String threadName = "";
    String clusterURL = "http://localhost:9000";
    Thread thread;
    int failed = 0;
    int succeed = 0;

    public void run()
    {
        // The thread name is captured here, inside run, so dbg prefixes messages with the name of
        // the thread actually running this client.
        thread = Thread.currentThread();
        threadName = thread.getName();
        dbg("started");
        Manager theManager = Manager.getInstance();
        Random random = new Random();
        while (Manager.goon) {
            try {
                // nextInt(10) gives 0 to 9, so the pause is 0 to 9 seconds; an interrupt just ends
                // the pause early.
                Thread.sleep(random.nextInt(10) * 1000);
            } catch (InterruptedException ie) {
            }
            String serverURL = theManager.getNodeURL(clusterURL);
            Socket sock = null;
            try {
                URL url = new URL(serverURL);
                sock = new Socket(url.getHost(), url.getPort());
            } catch (Exception e) {
            }
            // sock stays null when the URL is malformed or the connect throws, so either case
            // counts as a client-side failure.
            if (sock == null) {
                dbg("FAILED ON CLIENT SIDE \t" + serverURL);
                theManager.setFailure(serverURL, true);
                failed++;
            } else {
                succeed++;
                theManager.setFailure(serverURL, false);
                try {
                    sock.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public void dbg(String msg)
    {
        System.out.println(threadName + ": " + msg);
    }

}
