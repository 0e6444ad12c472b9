/*
 * Routes queued HTTP tasks to a parent event handler and sends each completion back to the event
 * that started it. sendRequest records a two-way link between the task id and the event id, then
 * queues the task with this dispatcher as its listener. The onAsyncRequestComplete overloads undo
 * gzip encoding, look the event up by task id, and report either onResponse or onError. cancel
 * breaks the link from the event side. All reads and writes of both tables lock on sequenceIds,
 * because completions arrive on task threads while sends and cancels come from callers.
 */
package com.sylevo.caibo.service;

import com.windo.common.event.BaseDispatcher;
import com.windo.common.event.Event;
import com.windo.common.event.EventHandler;
import com.windo.common.event.ResponseEvent;
import com.windo.common.http.HttpConnection;
import com.windo.common.http.util.GzipUtil;
import com.windo.common.task.Task;
import com.windo.common.task.TaskListener;
import com.windo.common.task.TaskManager;

import java.io.InputStream;
import java.util.Hashtable;

public class RequestDispatcher extends BaseDispatcher implements TaskListener {
    /**
     * Maps each task id (Integer) to the event id (Short) waiting on it; a completion is delivered
     * only while its entry is still here.
     */
    Hashtable sequenceIds = new Hashtable();
    /**
     * Maps an event id back to its Task so cancel can reach the task; kept in step with
     * sequenceIds under the same lock.
     */
    Hashtable pendingRequests = new Hashtable();
    
    TaskManager requestManager;

    public RequestDispatcher(EventHandler parent, TaskManager requestManager) {
        super(parent);
        this.requestManager = requestManager;
    }
    
    @Override
    public void onAsyncRequestComplete(int sequenceId, int errorCode, byte[] response,
            HttpConnection responseHeader) {
        // The body is decompressed only when both the body and the header are present; a failed
        // gzip decode drops the body and sets 603 before mapping.
        if (response!=null && responseHeader !=null){
            try{
                String encoding = responseHeader.getHeader("Content-Encoding");
                if (encoding !=null && encoding.equals("gzip")){
                    response = GzipUtil.decompress(response);
                }
            }catch(Exception e){
                e.printStackTrace();
                response = null;
                errorCode = 603;
            }
        }
        // Codes 6002, 6003 and 6004 become 602, 603 and 601; every other code, for example 500,
        // becomes 604.
        switch (errorCode) {
        case 6002:
            errorCode = 602;
            break;
        case 6003:
            errorCode = 603;
            break;
        case 6004:
            errorCode = 601;
            break;
        default:
            errorCode = 604;
            break;
        }

        synchronized (sequenceIds) {
            // remove both fetches and clears the link, so a second completion for the same task
            // finds null and reports nothing.
            Short id = (Short) sequenceIds.remove(new Integer(sequenceId));
            if (id != null) {
                pendingRequests.remove(id);
                handler.onError(id, errorCode, response);

            }
        }

    }
    
    // Streamed responses are not handled.
    @Override
    public void onAsyncRequestComplete(int sequenceId, InputStream response,
            long length, HttpConnection responseHeader) {
    }
    
    @Override
    public void onAsyncRequestComplete(int sequenceId, byte[] response,
            HttpConnection responseHeader) {
        try {
            String encoding = responseHeader.getHeader("Content-Encoding");
            if (encoding != null && encoding.equals("gzip")) {
                response = GzipUtil.decompress(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A decode failure is sent through the error overload with a null body, which maps the
            // code and clears both tables.
            onAsyncRequestComplete(sequenceId,
                    603, null,
                    responseHeader);
            return;
        }
        synchronized (sequenceIds) {
            Integer id = new Integer(sequenceId);
            // Responses for tasks no longer registered, such as cancelled ones, are dropped
            // without calling the handler.
            if (sequenceIds.containsKey(id)) {
                Short key = (Short) sequenceIds.remove(id);
                pendingRequests.remove(key);
                ResponseEvent response1 = new ResponseEvent(handler, key,
                        response);
                handler.onResponse(response1);
            }
        }
    }
    
    /**
     * 发送请求
     */
    public void sendRequest(Task request, Event response) {
        // Both tables are filled and the listener is set before addTask, so a completion that
        // fires at once on another thread still finds its link.
        synchronized (sequenceIds) {
            Short msg = new Short(response.getId());
            Integer id = new Integer(request.getId());
            // The event's priority flag is handed to the task manager as the addTask flag.
            boolean isLight = response.isPriority(); 
            sequenceIds.put(id, msg);
            pendingRequests.put(msg, request);
            request.setListener(this);
            requestManager.addTask(request, isLight);
        }
    }

    @Override
    public void cancel(Event response) {
        synchronized (sequenceIds) {
            Short msgId = new Short(response.getId());
            // Cancelling an event that is not pending does nothing; otherwise the task is
            // cancelled and both links are removed, so a late completion is ignored.
            if (pendingRequests.containsKey(msgId)) {
                Task request = (Task) pendingRequests
                        .remove(msgId);
                request.cancel();
                sequenceIds.remove(new Integer(request.getId()));
            }
        }
    }

    @Override
    public void dispatch(Object src, Event dest) {
        // Only Task sources can be queued; any other source reports an IllegalArgumentException to
        // the event without sending anything.
        if (src instanceof Task) {
            Task request = (Task) src;
            sendRequest(request,dest);
        } else {
            dest.onError(new IllegalArgumentException());
        }

    }

}
