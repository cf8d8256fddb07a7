/*
 * Finds cashier servers on the local network by UDP broadcast. startDiscovery runs FinderTask on a
 * new thread, which sends a fixed request to port 42016 on the broadcast address of each up,
 * non-loopback interface. It then collects JSON replies until a receive times out. Each reply
 * identifying itself as CUKCUK_SERVER or CUKCUK_ENTERPRISE is reported at once through onIpFound,
 * and the whole list through onCompleted. Both callbacks run on the worker thread, not the UI
 * thread.
 */
package vn.com.cyretro.qlnh.obnodex.ui.scanip;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import vn.com.cyretro.qlnh.obnodex.model.ServerIP;

public class CashierFinder {
    /**
     * Used only as the log tag.
     */
    private static final String FINNED_FINDER_SUCCESS = "ip-finder";
    /**
     * Destination port for every broadcast packet.
     */
    private static final int PORT = 42016;

    public interface OnCompletedListener {
        void onCompleted(List<ServerIP> list);

        void onIpFound(ServerIP serverIP);
    }

    class FinderTask implements Runnable {
        public OnCompletedListener listener;

        public FinderTask(OnCompletedListener onCompletedListener) {
            this.listener = onCompletedListener;
        }

        @Override
        public void run() {
            DatagramSocket socket = null;
            try {
                socket = new DatagramSocket();
                // The collection loop ends only after 3000 ms pass with no packet, so discovery
                // lasts at least 3 s beyond the last reply.
                socket.setSoTimeout(3000);
                socket.setBroadcast(true);
                long executionTime = Calendar.getInstance().getTimeInMillis();
                byte[] request = "CUKCUK_CLIENT".getBytes();
                Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
                while (interfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = (NetworkInterface) interfaces.nextElement();
                    // getBroadcast can return null for an address, such as one with no broadcast
                    // address; those addresses are skipped.
                    if (!networkInterface.isLoopback() && networkInterface.isUp()) {
                        Iterator it = networkInterface.getInterfaceAddresses().iterator();
                        while (it.hasNext()) {
                            InetAddress broadcastAddress = ((InterfaceAddress) it.next()).getBroadcast();
                            if (broadcastAddress != null) {
                                try {
                                    socket.send(new DatagramPacket(request, request.length, broadcastAddress, PORT));
                                } catch (Exception e) {
                                    Log.i(CashierFinder.FINNED_FINDER_SUCCESS, "got exception when broadcast= " + e.toString() + " in " + networkInterface.toString());
                                }
                            }
                        }
                    }
                }

                List<ServerIP> serverIPs = new ArrayList<>();
                Log.i(CashierFinder.FINNED_FINDER_SUCCESS, "broadcast completed, waiting for responses");
                while (true) {
                    DatagramPacket packet;
                    String response;
                    try {
                        do {
                            // A fresh 1024-byte buffer is used per receive, and longer replies are
                            // cut off. The whole buffer is decoded, and trim strips its trailing
                            // zero characters.
                            byte[] responseBuffer = new byte[1024];
                            packet = new DatagramPacket(responseBuffer, responseBuffer.length);
                            socket.receive(packet);
                            response = new String(packet.getData()).trim();
                        } while (response.isEmpty());
                    } catch (Exception e) {
                        // receive timed out or failed: stop waiting for responses
                        break;
                    }
                    try {
                        // Malformed JSON, or a null server identifier, throws here and is printed
                        // by the catch below, so the loop keeps waiting for more replies.
                        ServerIP serverIP = (ServerIP) new Gson().fromJson(response, ServerIP.class);

                        // TH kết nối đến máy chủ doanh nghiệp
                        if (serverIP != null && (serverIP.getServerIdentifier().equalsIgnoreCase("CUKCUK_SERVER")
                                || serverIP.getServerIdentifier().equalsIgnoreCase("CUKCUK_ENTERPRISE"))) {
                            String ip = packet.getAddress().getHostAddress() + ":" + packet.getPort();
                            // Servers are collected only when a listener is set, so with a null
                            // listener the list stays empty.
                            if (this.listener != null) {
                                serverIPs.add(serverIP);
                                this.listener.onIpFound(serverIP);
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                Log.i(CashierFinder.FINNED_FINDER_SUCCESS, "execution time= " + (Calendar.getInstance().getTimeInMillis() - executionTime));
                if (this.listener != null) {
                    // Called even when nothing answered, with an empty list.
                    this.listener.onCompleted(serverIPs);
                }
            } catch (IOException io) {
                Log.i(CashierFinder.FINNED_FINDER_SUCCESS, "got exception when broadcast= " + io.toString());
            } finally {
                if (socket != null) {
                    socket.close();
                }
            }
        }
    }

    public void startDiscovery(OnCompletedListener listener) {
        // Each call uses its own thread and socket, so concurrent discoveries do not share state.
        new Thread(new FinderTask(listener)).start();
    }
}
