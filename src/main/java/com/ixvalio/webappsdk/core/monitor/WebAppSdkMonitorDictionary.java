/*
 * Declares the metric keys of the web app layer and registers each one with the monitoring base
 * class. initDictionary binds each public constant to a short label, a description and a type:
 * Latency for timings, Data for counts.
 */
package com.ixvalio.webappsdk.core.monitor;

import com.ixvalio.monitoring.MonitorBean;
import com.ixvalio.monitoring.MonitorDictionary;

public class WebAppSdkMonitorDictionary extends MonitorDictionary {
    /**
     * Each constant's value equals its own name, so the key reads the same as text as it does in
     * code.
     */
    public final static String IncomingMessageNumber = "IncomingMessageNumber";
    public final static String IncomingHttpRequestNumber = "IncomingHttpRequestNumber";
    public final static String IncomingWebsocketMessageNumber = "IncomingWebsocketMessageNumber";
    public final static String OutgoingMessageNumber = "OutgoingMessageNumber";
    public final static String OutgoingWebsocketMessageNumber = "OutgoingWebsocketMessageNumber";
    /**
     * The four Pushing...Number keys count items pushed to the UI: messages in general, market
     * data, orders and temperatures.
     */
    public final static String PushingMessageNumber = "PushingMessageNumber";
    public final static String PushingMarketDataNumber = "PushingMarketDataNumber";
    public final static String PushingTemperatureNumber = "PushingTemperatureNumber";
    public final static String PushingOrderNumber = "PushingOrderNumber";
    /**
     * Seven keys end in Latency and are registered with the Latency type; the other nine are
     * registered as Data.
     */
    public final static String HttpRequestLatency = "HttpRequestLatency";
    public final static String WebsocketInLatency = "WebsocketInLatency";
    public final static String WebsocketOutLatency = "WebsocketOutLatency";
    public final static String PushingLatency = "PushingLatency";
    public final static String PushingMarketDataLatency = "PushingMarketDataLatency";
    public final static String PushingOrderLatency = "PushingOrderLatency";
    public final static String PushingTemperatureLatency = "PushingTemperatureLatency";

    @Override
    protected void initDictionary() {
        this.registerData(HttpRequestLatency, "httpRequestLatency", "Latency of http request", MonitorBean.MonitorType.Latency);
        this.registerData(IncomingHttpRequestNumber, "inHttpRequest", "Number of message received over http", MonitorBean.MonitorType.Data);
        // These counters are kept apart from the http and ws counters above and below, each with
        // its own label.
        this.registerData(IncomingMessageNumber, "inMsg", "Number of message incoming from sttp", MonitorBean.MonitorType.Data);
        this.registerData(IncomingWebsocketMessageNumber, "inWsMsg", "Number of message received over ws", MonitorBean.MonitorType.Data);
        this.registerData(OutgoingMessageNumber, "outMsg", "Number of message outgoing to sttp", MonitorBean.MonitorType.Data);
        this.registerData(OutgoingWebsocketMessageNumber, "outWsMsg", "Number of message send over ws", MonitorBean.MonitorType.Data);
        // Each pushed category has a matching count and latency pair, e.g. pushMsg with pushMsgLat
        // and pushOrderMsg with pushMsgOrderLat.
        this.registerData(PushingLatency, "pushMsgLat", "Latency to push messages to ui", MonitorBean.MonitorType.Latency);
        this.registerData(PushingMarketDataLatency, "pushMsgMDSLat", "Latency to push messages marketdata to ui", MonitorBean.MonitorType.Latency);
        this.registerData(PushingMarketDataNumber, "pushMdsMsg", "Number of marketdata pushed to UI", MonitorBean.MonitorType.Data);
        this.registerData(PushingMessageNumber, "pushMsg", "Number of message pushed to UI", MonitorBean.MonitorType.Data);
        this.registerData(PushingOrderLatency, "pushMsgOrderLat", "Latency to push messages orders to ui", MonitorBean.MonitorType.Latency);
        this.registerData(PushingOrderNumber, "pushOrderMsg", "Number of orders pushed to UI", MonitorBean.MonitorType.Data);
        this.registerData(PushingTemperatureLatency, "pushMsgTemperatureLat", "Latency to push messages temperatures to ui", MonitorBean.MonitorType.Latency);
        this.registerData(PushingTemperatureNumber, "pushTemperatureMsg", "Number of temperatures pushed to UI", MonitorBean.MonitorType.Data);
        // The websocket latencies are split by direction, wsInLat for incoming and wsOutLat for
        // outgoing messages.
        this.registerData(WebsocketInLatency, "wsInLat", "Latency of incoming ws message", MonitorBean.MonitorType.Latency);
        this.registerData(WebsocketOutLatency, "wsOutLat", "Latency of outgoing ws message", MonitorBean.MonitorType.Latency);
    }
}
