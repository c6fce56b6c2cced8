package com.zalviria.modulepunchcard.util;

import com.squareup.otto.Bus;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class NetworkMonitor {

    private static NetworkMonitor sharedInstance;

    /**
     * Controls the polling loop, while monitoring guards against a second start.
     */
    private boolean monitoring;
    private boolean running;
    /**
     * Starts false and is first updated only after the first 4 second sleep and check.
     */
    private boolean networkAvailable;

    private Thread networkCheckThread;

    private Runnable networkCheckRunnable = new Runnable() {

        @Override
        public void run() {
            while (running) {
                try {
                    Thread.sleep(4000);
                    if (checkNetwork()) {
                        setNetworkAvailable(true);

                        if (bus != null) {
                            bus.post(new NetworkAvailableEvent());
                        }
                    } else {
                        setNetworkAvailable(false);
                        if (bus != null) {
                            bus.post(new NetworkNotAvailableEvent());
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private Bus bus;

    private NetworkMonitor() {

    }

    private boolean checkNetwork() {
        try {
            SocketAddress addr = new InetSocketAddress("www.google.com", 80);

            // try-with-resources closes the socket once the connection succeeds.
            try (Socket sock = new Socket()) {
                int timeoutMs = 3000;
                sock.connect(addr, timeoutMs);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public synchronized static NetworkMonitor sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new NetworkMonitor();
        }

        return sharedInstance;
    }

    public boolean isMonitoring() {
        return monitoring;
    }

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public void setMonitoring(boolean monitoring) {
        this.monitoring = monitoring;
    }



    public void setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }

    public void startMonitoringNetworkConnection(Bus bus)
    {

        if (isMonitoring()) {
            return;
        }

        this.bus = bus;
        this.running = true;
        networkCheckThread = new Thread(networkCheckRunnable);
        networkCheckThread.start();

        setMonitoring(true);
    }

    public void stopMonitoringNetworkConnection()
    {
        // The bus is cleared first so no more events are posted. The thread is not interrupted; it
        // exits once it next sees running false.
        this.bus = null;
        this.running = false;


        setMonitoring(false);
    }

    public static class NetworkAvailableEvent {

    }

    public static class NetworkNotAvailableEvent {

    }
}
