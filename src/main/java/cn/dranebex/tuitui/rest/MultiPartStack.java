package cn.dranebex.tuitui.rest;

/**
 * Stack for all requests. MultipartRequest writes its own body and content type,
 * so the plain HurlStack behaviour is all it needs.
 */
public class MultiPartStack extends AllowSslHurlStack {
}
