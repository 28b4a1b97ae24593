/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: the part of the
 * generated binding stubs that every port shares. Each operation is sent document/literal, its
 * request bean as the body element and its response bean as the answer.
 */
package com.obvivio.schemas;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;

import org.apache.axis.AxisFault;
import org.apache.axis.NoEndPointException;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;
import org.apache.axis.soap.SOAPConstants;
import org.apache.axis.utils.JavaUtils;

/**
 * Shared base for the client ports. The constructor turns the subclass's bean and enum classes
 * into Axis type mappings. It also turns three parallel arrays into operation descriptions:
 * operation names, request classes and response classes, where the last two must be at least as
 * long as the first and in the same order. invoke(index, request) then sends the operation at that
 * index. A WSDL2Java-generated binding stub has one method per operation, each setting up its own
 * call; here every operation goes through the single invoke path, and the SOAPAction header is
 * always the empty string.
 */
public abstract class BindingStub extends Stub {
   private Vector cachedSerClasses = new Vector();
   private Vector cachedSerQNames = new Vector();
   private Vector cachedSerFactories = new Vector();
   private Vector cachedDeserFactories = new Vector();
   private final String namespace;
   private final OperationDesc[] operations;

   protected BindingStub(URL endpointURL, Service service, String namespace, Class[] beans, Class[] enums,
         String[] operationNames, Class[] requests, Class[] responses) throws AxisFault {
      if (service == null) {
         super.service = new org.apache.axis.client.Service();
      } else {
         super.service = service;
      }
      super.cachedEndpoint = endpointURL;
      this.namespace = namespace;
      ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
      for (int i = 0; i < beans.length; ++i) {
         this.cachedSerQNames.add(new QName(namespace, beans[i].getSimpleName()));
         this.cachedSerClasses.add(beans[i]);
         this.cachedSerFactories.add(BeanSerializerFactory.class);
         this.cachedDeserFactories.add(BeanDeserializerFactory.class);
      }
      for (int i = 0; i < enums.length; ++i) {
         this.cachedSerQNames.add(new QName(namespace, enums[i].getSimpleName()));
         this.cachedSerClasses.add(enums[i]);
         this.cachedSerFactories.add(EnumSerializerFactory.class);
         this.cachedDeserFactories.add(EnumDeserializerFactory.class);
      }
      this.operations = new OperationDesc[operationNames.length];
      for (int i = 0; i < operationNames.length; ++i) {
         this.operations[i] = operationDesc(namespace, operationNames[i], requests[i], responses[i]);
      }
   }

   /**
    * The description of one document/literal operation: the request bean is the body element, the
    * response bean is the answer's body element.
    */
   public static OperationDesc operationDesc(String namespace, String name, Class request, Class response) {
      OperationDesc oper = new OperationDesc();
      oper.setName(name);
      oper.addParameter(new ParameterDesc(new QName(namespace, name), ParameterDesc.IN, new QName(namespace, request.getSimpleName()), request, false, false));
      oper.setReturnType(new QName(namespace, response.getSimpleName()));
      oper.setReturnClass(response);
      oper.setReturnQName(new QName(namespace, response.getSimpleName()));
      oper.setStyle(Style.DOCUMENT);
      oper.setUse(Use.LITERAL);
      return oper;
   }

   protected Call createCall() throws RemoteException {
      try {
         Call call = super._createCall();
         if (super.maintainSessionSet) {
            call.setMaintainSession(super.maintainSession);
         }

         if (super.cachedUsername != null) {
            call.setUsername(super.cachedUsername);
         }

         if (super.cachedPassword != null) {
            call.setPassword(super.cachedPassword);
         }

         if (super.cachedEndpoint != null) {
            call.setTargetEndpointAddress(super.cachedEndpoint);
         }

         if (super.cachedTimeout != null) {
            call.setTimeout(super.cachedTimeout);
         }

         if (super.cachedPortName != null) {
            call.setPortName(super.cachedPortName);
         }

         Enumeration keys = super.cachedProperties.keys();

         while(keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            call.setProperty(key, super.cachedProperties.get(key));
         }

         synchronized(this) {
            if (this.firstCall()) {
               call.setEncodingStyle((String)null);

               for(int i = 0; i < this.cachedSerFactories.size(); ++i) {
                  call.registerTypeMapping((Class)this.cachedSerClasses.get(i), (QName)this.cachedSerQNames.get(i),
                        (Class)this.cachedSerFactories.get(i), (Class)this.cachedDeserFactories.get(i), false);
               }
            }

            return call;
         }
      } catch (Throwable t) {
         throw new AxisFault("Failure trying to get the Call object", t);
      }
   }

   /**
    * Sends the operation at the given index with the request bean as its body.
    */
   protected Object invoke(int index, Object request) throws RemoteException {
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      } else {
         Call call = this.createCall();
         call.setOperation(this.operations[index]);
         call.setUseSOAPAction(true);
         call.setSOAPActionURI("");
         call.setEncodingStyle((String)null);
         call.setProperty("sendXsiTypes", Boolean.FALSE);
         call.setProperty("sendMultiRefs", Boolean.FALSE);
         call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
         call.setOperationName(new QName(this.namespace, this.operations[index].getName()));
         this.setRequestHeaders(call);
         this.setAttachments(call);
         Object response = call.invoke(new Object[]{request});
         if (response instanceof RemoteException) {
            throw (RemoteException)response;
         } else {
            this.extractAttachments(call);
            Class type = this.operations[index].getReturnClass();
            return type.isInstance(response) ? response : JavaUtils.convert(response, type);
         }
      }
   }
}
