package com.galvaza.petroshop.model;

/**
 * The JSON body of ApiService.createChatCompletion. Nothing in the app builds one yet, so it holds
 * no members.
 */
public class ChatCompletionRequest {
}
