package com.solvetix.hl.bean.response;

import com.lib.sheriff.mvp.netComponet.ResMsg;

import e.d.b.c0.b;

import java.util.List;

/**
 * Table of contents reply: the novel plus its chapter list.
 */
public class BeanMlu  extends ResMsg {

    @b("novelVo")
    private BeanNovelVo novelVo;
    /**
     * Chapters stay in the order the server sends them; nothing here sorts them.
     */
    @b("chapters")
    private List<BeanChapter> chapters;

    public BeanNovelVo getNovelVo() {
        return novelVo;
    }

    public List<BeanChapter> getChapters() {
        return chapters;
    }

    public void setNovelVo(BeanNovelVo novelVo) {
        this.novelVo = novelVo;
    }

    public void setChapters(List<BeanChapter> chapters) {
        this.chapters = chapters;
    }
}
