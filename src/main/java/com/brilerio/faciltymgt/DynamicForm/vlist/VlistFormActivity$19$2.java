/*
 * Runnable that asks the shared static adapter to redraw the single row at the enclosing
 * callback's stored position.
 */
package com.brilerio.faciltymgt.DynamicForm.vlist;

class VlistFormActivity$19$2 implements Runnable {
    final VlistFormActivity$19 outer;

    VlistFormActivity$19$2(final VlistFormActivity$19 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        VlistFormActivity.adapter.notifyItemChanged(this.outer.position);
    }
}
