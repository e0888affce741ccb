/** Stand-in for Umeng's UpdateResponse: never produced, as the stand-in finds no update. */
package com.umeng.update;

public class UpdateResponse {
}
