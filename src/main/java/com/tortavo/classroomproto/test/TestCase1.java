/*
 * Manual runnable check of the classroom protocol client against a fixed host and port. main
 * builds the client, attaches a listener, and then connects. When the connection opens, the
 * listener sends a user registration request. When a message of type 2 arrives, it parses the
 * register response through MSGFactory, prints its result, user id and room id, and sends one
 * heartbeat. Type 3 only prints a line. Any other type is ignored, and send or parse errors are
 * printed rather than rethrown.
 */
package com.tortavo.classroomproto.test;

import com.tortavo.classnetlib.proto.IPPort;
import com.tortavo.classnetlib.proto.ProtoConnectBuilder;
import com.tortavo.classnetlib.proto.ProtoConnectClient;
import com.tortavo.classroomproto.MSGFactory;

import proto.ClassroomProtos;

public class TestCase1 {

    public static void main(String[] args) {
        ProtoConnectClient protoConnectClient = ProtoConnectBuilder.newBuilder().withIp("10.155.61.223").withPort(1936).build();
        protoConnectClient.setOnProtoConnectClientListener(new ProtoConnectClient.OnProtoConnectClientListener() {
            @Override
            public String getName() {
                // The listener supplies no name.
                return null;
            }

            @Override
            public IPPort getNewAddress() {
                // Returning null gives the client no new address to fall back on.
                return null;
            }

            @Override
            public void onError(Exception ex) {
            }

            @Override
            public void onConnectOpen() {
                // Fields of the registration request, with a fixed user, role and room. The room
                // id must match the one sent in the heartbeat below.
                ClassroomProtos.UserRegisterRq reg = ClassroomProtos.UserRegisterRq.newBuilder()
                        .setPlatform("android")
                        .setUserName("tester")
                        .setToken("key|classid|userid|ts|customer")
                        .setEnabled(true)
                        .setRoomSource(ClassroomProtos.RoomSource.ROOM_SOURCE_ALL)
                        .setRole(1)
                        .setRoomId(1000L)
                        .build();
                try {
                    // sendData takes the numeric message type from the enum, the serialized bytes
                    // and their length.
                    protoConnectClient.sendData(ClassroomProtos.RoomMessageType.ROOM_MSG_USER_REG_RQ.getNumber(), reg.toByteArray(),reg.getSerializedSize());
                }catch (Exception e){
                    e.printStackTrace();

                }
            }

            @Override
            public void onConnectClose() {

            }

            @Override
            public void onMessageReceive(int msginfo, byte[] data) {
                try {
                    // Message types are compared as raw ints. Type 2 is the only one parsed, and
                    // it is parsed as a register response.
                    if (msginfo == 2) {
                        ClassroomProtos.UserRegisterRs bytes = MSGFactory.getUserRegisterRsBytes(data);
                        System.out.println(bytes.getResult() + " " + bytes.getUserId() + " " + bytes.getRoomId());

                        ClassroomProtos.Heartbeat heartbeat = ClassroomProtos.Heartbeat.newBuilder()
                                .setRoomId(1000L)
                                .build();
                        // The heartbeat is sent once per register response. Nothing in this class
                        // repeats it.
                        protoConnectClient.sendData(ClassroomProtos.RoomMessageType.ROOM_MSG_HEARTBEAT.getNumber(), heartbeat.toByteArray(),heartbeat.getSerializedSize());

                    } else if (msginfo == 3) {
                        System.out.println("heartbeat call back");
                    }
                }catch (Exception e){
                    e.printStackTrace();

                }
            }
        });
        // connect is called only after the listener is attached, so onConnectOpen has a receiver
        // when it fires.
        protoConnectClient.connect();
    }
}
