/*
 * Load-test worker that loops until Manager.goon turns false. Each pass pauses, asks the shared
 * Manager for a node of one cluster URL, tries a TCP connection to that node and reports the
 * result through setFailure, keeping counts of failures and successes.
 */
package com.obvivio.web.roundrobin;

import java.io.IOException;
import java.net.Socket;
import java.net.URL;
import java.util.Random;

class TestClient implements Runnable {
    public int numberOfTry = 0;
    String threadName = "";
    String clusterURL = "http://localhost:9000";
    Thread thread;
    int failed = 0;
    int succeed = 0;
    
    
    public void run() {
        thread = Thread.currentThread();
        threadName = thread.getName();
        dbg( "started" );
        Manager manager = Manager.getInstance();
        Random rand = new Random();
        while( Manager.goon ) {
            try {
                // nextInt(10) yields 0 to 9, so the pause is 0 to 9000 ms in steps of 1000.
                Thread.sleep(rand.nextInt(10) * 1000);
            } catch (InterruptedException e1) {
            }
            String nodeURL = manager.getNodeURL( clusterURL );
            Socket socket = null;
            try {
                // A null node URL makes the URL constructor throw, so it is counted as a failure
                // as well.
                URL url = new URL( nodeURL );
                socket = new Socket(url.getHost(), url.getPort() );
            } catch (Exception e) {
            }
            
            if( null == socket ) {
                dbg( "FAILED ON CLIENT SIDE \t" + nodeURL );
                // The report reaches a NodeManager only when the URL is a registered node.
                manager.setFailure( nodeURL, true );
                failed++;
                
            } else {
                succeed++;
                manager.setFailure( nodeURL, false );
                try {
                    socket.close();
                } catch (IOException e) {
                }
            }

        }
    }
    
    public void dbg( String msg ) {
        System.out.println( threadName + ": " + msg );
    }
}
