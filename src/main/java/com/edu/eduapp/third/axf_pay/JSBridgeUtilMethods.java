package com.edu.eduapp.third.axf_pay;

/**
 * The helpers injected into the page as AndroidJsBridgeUtils: getType gives the type codes of
 * JSUtils, parseFunction keeps a JS function under an id, callJava sends a call to the native
 * JsBridge.onJSCallJava and returns its msg, printer logs a failed call, and callMethod runs a
 * kept function with the arguments of JSCallback.apply.
 */
class JSBridgeUtilMethods {

    static class GetType extends JSRunMethod {
        @Override
        public String methodName() {
            return "getType";
        }

        @Override
        protected String executeJS() {
            // Codes: 0 null or undefined, 1 string, 2 number, 3 boolean, 4 function, 5 object, 6
            // array. Arrays are tested before the object fallback because typeof gives "object"
            // for them. These numbers must match JSUtils.
            return "(o){if(o===null||o===undefined)return 0;var t=typeof o;"
                    + "if(t==='string')return 1;if(t==='number')return 2;if(t==='boolean')return 3;"
                    + "if(t==='function')return 4;if(Array.isArray(o))return 6;return 5;}";
        }
    }

    static class ParseFunction extends JSRunMethod {
        @Override
        public String methodName() {
            return "parseFunction";
        }

        @Override
        protected String executeJS() {
            // Ids count up per page as cb1, cb2 and so on. Nothing here removes a kept function,
            // so each one stays callable for later callbacks.
            return "(f){var u=AndroidJsBridgeUtils;u.fns=u.fns||{};u.fnId=(u.fnId||0)+1;"
                    + "var id='cb'+u.fnId;u.fns[id]=f;return id;}";
        }
    }

    static class CallJava extends JSRunMethod {
        @Override
        public String methodName() {
            return "callJava";
        }

        @Override
        protected String executeJS() {
            // Functions cross as their id and objects or arrays as JSON text, because only one
            // JSON string is handed to Java. The reply must be JSON with success and msg. A
            // failure is logged through printer, and msg is still returned.
            return "(m,n,a){var u=AndroidJsBridgeUtils;var ps=[];"
                    + "for(var i=0;i<a.length;i++){var t=u.getType(a[i]);var v=a[i];"
                    + "if(t===4){v=u.parseFunction(v);}else if(t===5||t===6){v=JSON.stringify(v);}"
                    + "ps.push({type:t,value:v});}"
                    + "var r=JSON.parse(" + JSBridge.TAG + ".onJSCallJava(JSON.stringify({module:m,method:n,parameters:ps})));"
                    + "if(!r.success){u.printer(m+'.'+n+': '+r.msg);}return r.msg;}";
        }
    }

    static class Printer extends JSRunMethod {
        @Override
        public String methodName() {
            return "printer";
        }

        @Override
        protected String executeJS() {
            // Logs only when console exists, with the bridge tag as prefix.
            return "(s){if(window.console){console.log('" + JSBridge.TAG + " '+s);}}";
        }
    }

    static class CallMethod extends JSRunMethod {
        @Override
        public String methodName() {
            return "callMethod";
        }

        @Override
        protected String executeJS() {
            // An unknown id is ignored. apply spreads args as separate arguments with this set to
            // null.
            return "(id,args){var u=AndroidJsBridgeUtils;var f=u.fns&&u.fns[id];if(f){f.apply(null,args);}}";
        }
    }
}
