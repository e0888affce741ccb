package cn.dranebex.tuitui.event;

/* 刷新页面 */
public class RefreshEvent {
}
