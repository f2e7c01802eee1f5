package com.normevo.sdk.data;

/**
 * One entry of {@link CustomerService#list}.
 */
public class ServiceList {
}
