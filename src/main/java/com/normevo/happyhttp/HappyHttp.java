/*
 * Turns annotated Java interfaces into HTTP calls: create returns a dynamic proxy that parses each
 * non-Object method call into a MethodService and then runs its call method. Parsing reads method
 * annotations (Get or Post, plus an optional Method name) and parameter annotations (Query, Body,
 * Field, Multipart, Url) to build the URL, query map, JSON body or multipart parts. The first call
 * of a method builds and caches its MethodService. Later calls reuse that object and refresh only
 * the per-call parts from the new arguments. The base URL is shared state read at parse time, so
 * setUrl has to run before the first request.
 */
package com.normevo.happyhttp;

import android.text.TextUtils;
import android.util.Pair;

import com.normevo.happyhttp.annotation.Body;
import com.normevo.happyhttp.annotation.Field;
import com.normevo.happyhttp.annotation.Get;
import com.normevo.happyhttp.annotation.Multipart;
import com.normevo.happyhttp.annotation.Post;
import com.normevo.happyhttp.annotation.Query;
import com.normevo.happyhttp.annotation.Url;
import com.normevo.kwhttp.AwHttpLog;
import com.normevo.kwhttp.FilePair;
import com.normevo.kwhttp.GsonProvide;
import com.normevo.kwhttp.RequestMethodType;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class HappyHttp {

    /**
     * Base URL used as host unless a Url argument overrides it for a single call.
     */
    public String url;

    /**
     * Cache of parsed services keyed by interface method; entries are reused and mutated on each
     * call, so all calls of one method share one MethodService object.
     */
    public Map<Method, MethodService> mMethodService = new HashMap();

    public static HappyHttp mInstance;


    /**
     * Lazily creates one shared instance on first use and returns that same instance afterwards.
     */
    public static HappyHttp getInstance() {
        if (null == mInstance) {
            mInstance = new HappyHttp();
        }
        return mInstance;
    }


    public <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}
                , new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
                        // Methods inherited from Object, such as toString or hashCode, are invoked
                        // on the handler itself instead of being turned into requests.
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }

                        // Every call is parsed, so this call's argument values reach the request;
                        // the value returned is whatever call produces, a Resultable.
                        MethodService methodService = parseMethod(method, args);
                        AwHttpLog.d("GsonRequest -->: ", "invoke() " + method.getName());
                        return methodService.call();
                    }
                });

    }

    /**
     * Returns the cached MethodService refreshed with this call's arguments, or builds, caches and
     * returns a new one; throws RuntimeException when the method carries neither Get nor Post.
     */
    private MethodService parseMethod(Method method, Object[] args) {
        Annotation[] annotations = method.getAnnotations();
        MethodService methodService = null;

        // Cached path: the verb, suffix and return type stay fixed, and only the body or multipart
        // parts, the query and the host are recomputed.
        if (mMethodService.get(method) != null) {
            methodService = mMethodService.get(method);
            String url = this.url;

            if (!(methodService.getHttpMethod().equals(RequestMethodType.GET))) {
                String methodName = null;
                for (Annotation annotation : annotations) {
                    if (annotation instanceof com.normevo.happyhttp.annotation.Method) {
                        methodName = ((com.normevo.happyhttp.annotation.Method) annotation).value();
                        break;
                    }
                }

                // A null body means a Multipart parameter was found, so the multipart maps are
                // rebuilt instead; empty maps are stored as null so parts from an earlier call do
                // not carry over.
                String body = getBody(methodName, method, args);
                if (null != body) {
                    methodService.updateBody(body);
                } else {
                    Pair<Map<String, Object>, Map<String, FilePair>> postMultiPart = getMultipart(method, args);
                    if (!(postMultiPart.first.isEmpty())) {
                        methodService.setPostMultipartField(postMultiPart.first);
                    } else {
                        methodService.setPostMultipartField(null);
                    }

                    if (!(postMultiPart.second.isEmpty())) {
                        methodService.setPostMultipartFile(postMultiPart.second);
                    } else {
                        methodService.setPostMultipartFile(null);
                    }

                }

            } else {
                // GET has no body, so only the query map is rebuilt from Query parameters.
                methodService.updateQuery(getQuery(method, args));
            }
            String _url = getUrl(method, args);
            if (!TextUtils.isEmpty(_url)) {
                url = _url;
            }
            // Host is reset on every call: a Url argument wins, otherwise the current base URL is
            // used, so a per-call override does not persist to the next call.
            if (!methodService.getHost().equals(url)) {
                methodService.updateUrl(url);
            }
            return methodService;
        }


        // Generic return type is kept so MethodService can derive the response type later.
        Type returnType = method.getGenericReturnType();
        String url = this.url;
        String urlSuffix = null;
        RequestMethodType methodType = null;
        Map<String, Object> query = null;
        String body = null;
        String m = null;
        // Later annotations overwrite earlier ones; if both Get and Post are present, whichever
        // comes last sets the verb and suffix.
        for (Annotation annotation : annotations) {
            if (annotation instanceof Get) {
                methodType = RequestMethodType.GET;
                urlSuffix = ((Get) annotation).value();
                query = getQuery(method, args);
            } else if (annotation instanceof Post) {
                methodType = RequestMethodType.POST;
                urlSuffix = ((Post) (annotation)).value();
            } else if (annotation instanceof com.normevo.happyhttp.annotation.Method) {
                m = ((com.normevo.happyhttp.annotation.Method) (annotation)).value();
            }

            // A non-empty Url argument replaces the base URL as host.
            String _url = getUrl(method, args);
            if (!TextUtils.isEmpty(_url)) {
                url = _url;
            }
        }
        if (null == methodType) {
            throw new RuntimeException("method exception");
        }
        // Only POST gets a body; m, the optional Method annotation value, wraps the payload.
        if (methodType.equals(RequestMethodType.POST)) {
            body = getBody(m, method, args);
        }
        if (methodType.equals(RequestMethodType.GET)) {
            methodService = new MethodService(url, urlSuffix, query, returnType);
        } else {
            methodService = new MethodService(url, urlSuffix, body, returnType);
            // A null body signals Multipart parameters; empty maps stay unset, and createRequest
            // chooses multipart only when the file map is non-null.
            if (null == body) {
                Pair<Map<String, Object>, Map<String, FilePair>> postMultiPartFile = getMultipart(method, args);
                if (!postMultiPartFile.first.isEmpty()) {
                    methodService.setPostMultipartField(postMultiPartFile.first);
                }
                if (!postMultiPartFile.second.isEmpty()) {
                    methodService.setPostMultipartFile(postMultiPartFile.second);
                }

            }
        }

        // Caching sends later calls of this method through the refresh path above.
        mMethodService.put(method, methodService);
        return methodService;
    }

    /**
     * Splits Multipart arguments by type: FilePair values go to the file map and everything else
     * to the field map, both keyed by the annotation value. Returns two empty maps when args are
     * null or their count differs from the parameter count.
     */
    private Pair<Map<String, Object>, Map<String, FilePair>> getMultipart(Method method, Object[] args) {
        Map<String, Object> postField = new HashMap();
        Map<String, FilePair> postFile = new HashMap();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        if (null == args || parameterAnnotations.length != args.length) {
            return new Pair<>(postField, postFile);
        }
        for (int i = 0; i < parameterAnnotations.length; i++) {
            // Only the first annotation of each parameter is read, here and in the other parameter
            // scanners.
            Annotation annotation = parameterAnnotations[i][0];
            if (annotation instanceof Multipart) {
                String key = ((Multipart) annotation).value();
                Object o = args[i];
                if (o instanceof FilePair) {
                    FilePair filePair = (FilePair) o;
                    postFile.put(key, filePair);
                } else {
                    postField.put(key, o);
                }
            }
        }

        return new Pair<>(postField, postFile);
    }

    // Returns the JSON body, or null when the parameters are multipart
    private String getBody(String method, Method serviceMethod, Object[] args) {
        Object body = null;
        boolean hasBody = false;
        Annotation[][] parameterAnnotations = serviceMethod.getParameterAnnotations();
        // With a Method name, the payload is nested in a PostBodyWrapper so the JSON carries the
        // name next to the payload.
        if (null != method) {
            body = new PostBodyWrapper<>(method, body);
        }
        // Without usable args, the wrapper or null is serialized as it stands; this path returns a
        // JSON string, never null, so it never selects multipart.
        if (null == args || parameterAnnotations.length != args.length) {
            return GsonProvide.Instance.getGson().toJson(body);
        }

        // Example: method name "list" and parameters Field("a") 1 and Field("b") "x" give a
        // wrapper whose body is the map {a=1, b=x}; a single Body argument without a method name
        // becomes the body itself.
        for (int i = 0; i < parameterAnnotations.length; i++) {
            Annotation annotation = parameterAnnotations[i][0];
            if (annotation instanceof Body) {

                // A second Body parameter is rejected.
                if (hasBody) {
                    throw new RuntimeException("only allowed to have one body");
                }
                hasBody = true;
                if (body instanceof PostBodyWrapper) {
                    ((PostBodyWrapper) (body)).setBody(args[i]);
                } else {
                    body = args[i];
                }
            } else if (annotation instanceof Field) {
                // The first Field parameter gathers all Field arguments at once and ends the scan,
                // so parameters after it are not checked.
                if (body instanceof PostBodyWrapper) {
                    ((PostBodyWrapper) (body)).setBody(getFiled(serviceMethod, args));
                    break;
                } else {
                    body = getFiled(serviceMethod, args);
                    break;
                }
            } else if (annotation instanceof Multipart) {
                // Returning null tells parseMethod to build multipart parts instead of a JSON
                // body.
                return null;
            } else if (annotation instanceof Url) {
                continue;
            } else {
                // Any other annotation, Query included, is rejected on a POST.
                throw new RuntimeException("must body");
            }
        }
        return GsonProvide.Instance.getGson().toJson(body);
    }

    /**
     * Maps each Field annotation value to its argument; a repeated key keeps the last argument.
     */
    private Map<String, Object> getFiled(Method method, Object[] args) {
        Map<String, Object> filed = new HashMap();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        if (null == args || parameterAnnotations.length != args.length) {
            return filed;
        }

        for (int i = 0; i < parameterAnnotations.length; i++) {
            Annotation annotation = parameterAnnotations[i][0];
            if (annotation instanceof Field) {
                String key = ((Field) (annotation)).value();
                filed.put(key, args[i]);
            }
        }

        return filed;
    }

    /**
     * Returns the first Url argument as a string, or null when there is none or the args do not
     * match the parameters.
     */
    private String getUrl(Method method, Object[] args) {
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        if (null == args || parameterAnnotations.length != args.length) {
            return null;
        }

        for (int i = 0; i < parameterAnnotations.length; i++) {
            Annotation annotation = parameterAnnotations[i][0];
            if (annotation instanceof Url) {
                return args[i].toString();
            }

        }

        return null;
    }


    /**
     * Maps each Query annotation value to its argument and returns an empty map rather than null
     * when args are missing.
     */
    private Map<String, Object> getQuery(Method method, Object[] args) {
        Map<String, Object> query = new HashMap();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        if (null == args || parameterAnnotations.length != args.length) {
            return query;
        }

        for (int i = 0; i < parameterAnnotations.length; i++) {
            Annotation annotation = parameterAnnotations[i][0];
            if (annotation instanceof Query) {
                String key = ((Query) (annotation)).value();
                query.put(key, args[i]);
            }
        }

        return query;
    }

    /**
     * Read whenever a method is parsed, including refreshes of cached ones, so a change affects
     * all later calls.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
