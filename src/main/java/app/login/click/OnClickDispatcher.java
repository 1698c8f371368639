/*
 * Turns a View click into a ClickHandler call that carries the position fixed at construction, so
 * one handler can tell several views apart.
 */
package app.login.click;

import android.view.View;

final public class OnClickDispatcher implements View.OnClickListener{
    public final int position;
    public final ClickHandler handler;

    public interface ClickHandler{
        void onItemClick(int pos,View view);
    }

    public OnClickDispatcher(ClickHandler handler,int position){
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        handler.onItemClick(position,v);
    }
}
