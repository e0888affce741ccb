package cn.dranebex.tuitui.event;

/* 去支付 */
public class GotoPayEvent {
}
