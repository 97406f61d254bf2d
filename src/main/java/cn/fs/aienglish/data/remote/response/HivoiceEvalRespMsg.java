/*
 * Speech evaluation result holding a single score, which Double lets stay null.
 */
package cn.fs.aienglish.data.remote.response;

/**
 * 语音评测
 */
public class HivoiceEvalRespMsg {

    public Double score;//分数
}
