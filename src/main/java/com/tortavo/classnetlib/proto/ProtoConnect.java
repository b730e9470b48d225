/*
 * A TCP client that sends and receives frames made of a 4-byte big-endian length, a 2-byte code
 * and a payload, where the length counts the payload plus those 6 header bytes. connect opens the
 * socket and output stream, starts a reader task on a shared thread pool, and then reports
 * onConnectOpen; the reader loops, handing each frame to onMessageReceive until a read fails.
 * Failures release the socket and report onError, while close releases it, reports onConnectClose
 * and drops the listener. The listener is read from both the calling thread and the reader thread.
 */
package com.tortavo.classnetlib.proto;

import com.tortavo.classnetlib.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

public class ProtoConnect{
    private Socket clientSocket;
    private String ip;
    private int port;



    private DataOutputStream dataOut;


    public ProtoConnect(String ip,int port){
        this.ip=ip;
        this.port=port;
    }

    /**
     * Socket.isConnected stays true once a socket has connected, even after it is closed, so this
     * mainly checks that a socket is held.
     */
    private boolean checkConnect(){
        return clientSocket != null && clientSocket.isConnected() ;
    }

    /**
     * Reads exactly size bytes in chunks of at most 8192, so a large declared length is not
     * allocated up front; size 0 returns an empty array, and a stream that ends early throws
     * EOFException.
     */
    private static byte[] readFrame(DataInputStream in, int size) throws IOException {
        if (size < 0) {
            throw new IOException("invalid frame length: " + size);
        }
        byte[] chunk = new byte[Math.min(size, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = size;
        while (remaining > 0) {
            int n = in.read(chunk, 0, Math.min(chunk.length, remaining));
            if (n < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }
    /**
     * Unlike close, this neither notifies nor clears the listener, so the error paths can still
     * call onError after it.
     */
    private void release(){
        try {
            if(dataOut!=null){
                dataOut.close();
            }
            if(checkConnect()){
                clientSocket.close();
            }
            clientSocket=null;
            dataOut=null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The listener is told in finally, even if closing throws, and is then cleared so that no
     * later events reach it.
     */
    public void close(){
        try {
            if(dataOut!=null){
                dataOut.close();
            }
            if(checkConnect()){
                clientSocket.close();
            }
            clientSocket=null;
            dataOut=null;
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (mOnConnectListener != null) {
                mOnConnectListener.onConnectClose();
            }
            mOnConnectListener = null;
        }
    }

    /**
     * Blocks until the TCP connection succeeds or fails, and returns at once if already connected.
     * Each failure releases partial state and reports onError instead of throwing.
     */
    public void connect(){
        if(checkConnect())return;
        try {
            Log.log("ProtoConnectClient start connect "+ip+":"+port);
            clientSocket = new Socket(ip, port);
        } catch (UnknownHostException e) {
            release();
            if (mOnConnectListener != null) {
                mOnConnectListener.onError(e);
            }
            return;
        } catch (IOException e) {
            release();
            if (mOnConnectListener != null) {
                mOnConnectListener.onError(e);
            }
            return;
        }
        try
        {
            dataOut = new DataOutputStream(clientSocket.getOutputStream());
        } catch (IOException e) {
            release();
            if (mOnConnectListener != null) {
                mOnConnectListener.onError(e);
            }
            return;
        }
        // The reader captures clientSocket when it is constructed, so it must be created after the
        // socket is assigned.
        CachedThreadPool. executorService.execute(new ListenrServser());
        if (mOnConnectListener != null) {
            mOnConnectListener.onConnectOpen();
        }
    }

    /**
     * The header uses len, but all of sendBytes is written, so the two agree only when len equals
     * sendBytes.length; len 10 gives a header of 16. The code is written as a 2-byte char, keeping
     * its low 16 bits. Write errors are printed, not thrown; this throws only when there is no
     * connection.
     */
    public void sendData(int jsonBytesCode, byte[] sendBytes, int len) throws Exception{
        if (checkConnect()&&dataOut!=null) {
            try {
                dataOut.writeInt(len+6);
                dataOut.writeChar(jsonBytesCode);
                dataOut.write(sendBytes);
                dataOut.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else throw new Exception("socket 异常，发送数据失败");
    }


    /**
     * Takes effect on the next connect; an open socket keeps its address.
     */
    public void setAddress(String ip, int port) {
        this.ip=ip;
        this.port=port;
    }

    public OnConnectListener mOnConnectListener;

    public void setOnConnectListener(OnConnectListener mOnConnectListener) {
        this.mOnConnectListener = mOnConnectListener;
    }

    class ListenrServser implements Runnable {
        /**
         * Keeping its own socket lets the error handlers see whether the client has since closed
         * or reconnected, and in that case they return without releasing or reporting.
         */
        private final Socket socket = clientSocket;

        @Override
        public void run() {
            DataInputStream dataIn=null;
            try {
                dataIn = new DataInputStream(socket.getInputStream());
                while (true) {
                    // Removes the 6 header bytes counted in the length; a length under 6 gives a
                    // negative size, and readFrame then throws.
                    int size =dataIn.readInt()-6;//byte数
                    char jsonBytesCode = dataIn.readChar();
                    Log.log("ListenrServser:"+size+"  dataIn.readInt()="+(size+6));
                    byte[] inDataBuffer = readFrame(dataIn, size);
                    if(mOnConnectListener!=null)
                    mOnConnectListener.onMessageReceive(jsonBytesCode, inDataBuffer);
                }
            } catch (SocketException e) {
                e.printStackTrace();
                if (socket != clientSocket) return;
                release();
                if (mOnConnectListener != null) {
                    mOnConnectListener.onError(e);
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (socket != clientSocket) return;
                release();
                if (mOnConnectListener != null) {
                    mOnConnectListener.onError(e);
                }
            } catch (NullPointerException e) {
                // Ends the reader without release or onError.
                e.printStackTrace();
            } finally {
                // Closing a socket's input stream also closes the socket, so a reader that stops
                // for any reason leaves its socket closed.
                if (dataIn != null) {
                    try {
                        dataIn.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * onMessageReceive, and onError after a read failure, arrive on the reader thread; the other
     * calls come on the thread that called connect or close.
     */
    public interface OnConnectListener {
        void onConnectOpen();
        void onConnectClose();
        void onMessageReceive(int jsonBytesCode, byte[] bytes);
        void onError(Exception e);
    }

}
